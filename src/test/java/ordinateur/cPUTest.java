/*
 * Runs cPU as a separate process and checks its printed output: the example program is echoed with
 * its bytes, run, and its memory shown, while a line that fails to parse leaves loading to go on
 * but nothing executed.
 */
package ordinateur;

import static org.junit.Assert.*;

import org.junit.Test;

public class cPUTest
{
    @Test
    public void    chargeEtExecuteLExemple() throws Exception
    {
        String sortie = lancement.lancer("cPU", lancement.exemple());

        assertTrue(sortie, sortie.contains(lancement.echo("100     LDW   0, 1004", "|00100 400003EC\n")));
        assertTrue(sortie, sortie.contains(lancement.echo("108     ADDF  0, 1", "|00108 2001\n")));
        assertTrue(sortie, sortie.contains("Mot[1004] = 1.2\nMot[1008] = 1.1\n"));
        assertTrue(sortie, sortie.contains("CO = 104\nCO = 108\nCO = 110\nCO = 114\nCO = 116\nR0 = 2.3000002\n"));
        assertTrue(sortie, sortie.endsWith("Mot[1000] = 2.3000002\n(int)Mot[1000] = 1075000116\n"));
    }

    @Test
    public void    refuseUnProgrammeFaux() throws Exception
    {
        String sortie = lancement.lancer("cPU", "100     ADD   1, 2\n102     ADD   1, X\n104     STOP  0, 0\n\n");

        // The caret after 17 dashes sits under column 17, the X.
        assertTrue(sortie, sortie.contains(lancement.echo("102     ADD   1, X", "| Bad syntax !\n-----------------^\n")));
        // Lines after the faulty one are still loaded and echoed with their bytes.
        assertTrue(sortie, sortie.contains("|00104 0100"));
        assertFalse(sortie, sortie.contains("Mot[1004]"));
        assertFalse(sortie, sortie.contains("CO ="));
    }
}
