package unnamed;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

/**
 * Starts stubs/GameServer.java on a free port for a test and collects its log.
 */
final class StandInServer {
    final Process process;
    final int port;
    final StringBuffer log = new StringBuffer();

    StandInServer() throws Exception {
        // Port 0 gets a free port from the system; the probe is closed so the server process can
        // bind it.
        java.net.ServerSocket probe = new java.net.ServerSocket(0);
        port = probe.getLocalPort();
        probe.close();
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        // Runs the server's source file with this JVM's launcher, relative to the working
        // directory; stderr goes into the same log.
        process = new ProcessBuilder(java, "stubs/GameServer.java", String.valueOf(port)).redirectErrorStream(true).start();
        final BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream(), "UTF-8"));
        // The first line must be the listening line, so a test starts only once the server accepts
        // connections.
        if (!out.readLine().startsWith("listening")) {
            throw new IllegalStateException("server did not start");
        }
        // Drains the process output into log so its pipe never fills; as a daemon it does not keep
        // the JVM alive.
        Thread reader = new Thread() {
            public void run() {
                try {
                    for (String line; (line = out.readLine()) != null; ) {
                        log.append(line).append('\n');
                    }
                } catch (Exception e) {
                }
            }
        };
        reader.setDaemon(true);
        reader.start();
    }

    /** Types a line on the server's console. */
    void command(String line) throws Exception {
        process.getOutputStream().write((line + "\n").getBytes("UTF-8"));
        process.getOutputStream().flush();
    }

    String host() {
        return "localhost:" + port;
    }

    /** The client's connection pointed at this server, on a fresh login screen. */
    void connectClient() {
        game.GameMidlet.serverHost = host();
        System.setProperty("microedition.platform", "test");
        ServerSender.getInstance().connection = ServerConnection.getInstance();
        ServerConnection.getInstance().setListener(new MessageHandler());
        GameState.resetGame();
    }

    /** demo / 123 typed on the login screen and sent, the character chosen, the map shown. */
    void enterMap() throws Exception {
        connectClient();
        typeLogin("demo", "123");
        await("character list", () -> GameState.currentScreen instanceof CharacterListScreen);
        GameState.currentScreen.chooseButton.action.execute();
        await("the map", () -> GameState.currentScreen == GameState.gameScreen);
    }

    /** The name and password typed on the login screen, then sent. */
    static void typeLogin(String user, String pass) {
        LoginScreen login = (LoginScreen) GameState.currentScreen;
        for (int i = 0; i < user.length(); i++) {
            login.handleKey(user.charAt(i));
        }
        new ToPasswordFieldCallback(login).execute();
        for (int i = 0; i < pass.length(); i++) {
            login.handleKey(pass.charAt(i));
        }
        login.execute();
    }

    void stop() {
        process.destroy();
    }

    /** Waits up to twenty seconds for the condition. */
    static void await(String what, java.util.concurrent.Callable<Boolean> condition) throws Exception {
        // 400 checks 50 ms apart: 20 s.
        for (int i = 0; i < 400; i++) {
            if (condition.call()) {
                return;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("timed out waiting for " + what);
    }
}
