/*
 * Starts the client only once: later calls to startApp, as on resume after a pause, return at once
 * because instance is already set. Setup links the shared sender to the connection and gives the
 * connection its message handler before the first screen is made. destroyApp closes that
 * connection.
 */
package game;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import unnamed.GameCanvas;
import unnamed.GameState;
import unnamed.LoginScreen;
import unnamed.logConfigToFile;
import unnamed.MessageHandler;
import unnamed.ServerConnection;
import unnamed.ServerSender;

/**
 * The MIDlet: opens the canvas on the login screen. The server's host:port comes from the system
 * property game.server, else from the MIDlet property Game-Server, else localhost:19129.
 */
public final class GameMidlet extends MIDlet {
    public static MIDlet instance;
    public static String clientVersion = "1.0.0";
    public static String clientSource = "midp2";
    public static String clientCode = "0";
    public static String clientInfo = "1";
    public static String serverHost = "localhost:19129";

    protected final void startApp() {
        // MIDP calls startApp again after pauseApp; without this guard a second handler, screen
        // and canvas would be created.
        if (instance != null) {
            return;
        }
        instance = this;
        GameState.app = this;
        String host = System.getProperty("game.server");
        if (host == null) {
            host = getAppProperty("Game-Server");
        }
        if (host != null) {
            serverHost = host;
        }
        // The sender and the listener are in place before the login screen exists, so that screen
        // can send and receive from its start.
        ServerSender.getInstance().connection = ServerConnection.getInstance();
        ServerConnection.getInstance().setListener(new MessageHandler());
        logConfigToFile.loadConfig();
        GameState.currentScreen = new LoginScreen();
        GameState.canvas = new GameCanvas();
        Display.getDisplay(this).setCurrent(GameState.canvas);
    }

    protected final void pauseApp() {
    }

    protected final void destroyApp(boolean unconditional) {
        ServerConnection.getInstance().close();
    }
}
