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
        java.net.ServerSocket probe = new java.net.ServerSocket(0);
        port = probe.getLocalPort();
        probe.close();
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        process = new ProcessBuilder(java, "stubs/GameServer.java", String.valueOf(port)).redirectErrorStream(true).start();
        final BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream(), "UTF-8"));
        if (!out.readLine().startsWith("listening")) {
            throw new IllegalStateException("server did not start");
        }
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

    void stop() {
        process.destroy();
    }

    /** Waits up to twenty seconds for the condition. */
    static void await(String what, java.util.concurrent.Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 400; i++) {
            if (condition.call()) {
                return;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("timed out waiting for " + what);
    }
}
