/*
 * Checks in a child JVM that closing the main window ends the program; the child runs this class's
 * main, which exits with 3 if the program is still alive after 20 seconds.
 */
package ordinateur;

import static org.junit.Assert.*;

import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.event.WindowEvent;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class fermetureTest
{
    /**
     * Opens the window computer and closes its window as a user does; exits with 3 if the program
     * goes on.
     */
    public static void    main(String[] args) throws Exception
    {
        graphicalCPU.main(args);
        Frame f = composants.cadre("Mon Ordinateur");
        // The close event is posted on the AWT event thread, as a user's click on the close box
        // would be.
        EventQueue.invokeLater(() -> f.dispatchEvent(new WindowEvent(f, WindowEvent.WINDOW_CLOSING)));
        Thread.sleep(20000);
        System.exit(3);
    }

    @Test
    public void    fermerLaFenetreTermineLeProgramme() throws Exception
    {
        Process p = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
                                       "-cp", System.getProperty("java.class.path"), "ordinateur.fermetureTest")
                        .inheritIO().start();
        assertTrue(p.waitFor(30, TimeUnit.SECONDS));
        // Exit code 0 means the child ended on its own before main's fallback exit with 3.
        assertEquals(0, p.exitValue());
    }
}
