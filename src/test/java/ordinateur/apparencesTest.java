/*
 * Starts each panel's own main and finds its window by title to check the parts it shows; the
 * address register panel waits on standard input, so a pipe stands in for the keyboard and each
 * Enter written must bring its field to the next expected value.
 */
package ordinateur;

import static ordinateur.composants.*;
import static org.junit.Assert.*;

import java.awt.Container;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;

import org.junit.Test;

public class apparencesTest
{
    @Test
    public void    chaquePanneauSOuvreSeul() throws Exception
    {
        apparenceCM.main(null);
        apparenceCU.main(null);
        apparenceUAL.main(null);
        apparenceRegistreMot.main(null);
        assertNotNull(bouton(cadre("Test pour 'apparenceCM'"), "Ecrire"));
        assertNotNull(champ(registre(cadre("Test pour 'apparenceCU'"), "RInstr")));
        assertNotNull(champ(registre(cadre("Test pour 'apparenceUAL'"), "R15")));
        assertEquals("5000", texte(registre(cadre("Test pour 'apparenceRegistreMot'"), "Un registre de mot")));

        PipedOutputStream clavier = new PipedOutputStream();
        System.setIn(new PipedInputStream(clavier));
        // Its main waits for keystrokes, so it runs on its own thread while this one types.
        new Thread(() -> apparenceRegistreAdr.main(null)).start();
        Container r = registre(cadre("Test pour 'apparenceRegistreAdr'"), "Un registre d'adresse");
        assertEquals("2000", texte(r));
        clavier.write('\n');
        clavier.flush();
        attendre(() -> texte(r).equals("150"));
        clavier.write('\n');
        clavier.flush();
        attendre(() -> texte(r).equals("16960"));
    }
}
