package ordinateur;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;

/**
 * Starts a program of the project as its user does, with target/classes on the class path and
 * the given text on standard input, and gives back what it printed.
 */
class lancement
{
    static String    lancer(String classe, String entree) throws Exception
    {
        Process p = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
                                       "-cp", "target/classes", "ordinateur." + classe)
                        .redirectErrorStream(true).start();
        p.getOutputStream().write(entree.getBytes(StandardCharsets.UTF_8));
        p.getOutputStream().close();
        String sortie = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (!p.waitFor(30, TimeUnit.SECONDS))
            p.destroyForcibly();
        return sortie;
    }

    static String    exemple() throws Exception
    {
        return new String(Files.readAllBytes(Paths.get("exemple.txt")), StandardCharsets.UTF_8);
    }

    /**
     * A line as the loader echoes it: padded to 63 columns, then what follows.
     */
    static String    echo(String ligne, String suite)
    {
        return String.format("%-63s", ligne) + suite;
    }
}
