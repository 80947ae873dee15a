/*
 * Checks how memoryStatement parses typed statement lines: run as a program it echoes each line
 * with its address and bytes up to a blank line, and built directly it marks with a caret the
 * first column where a faulty line goes wrong.
 */
package ordinateur;

import static org.junit.Assert.*;

import org.junit.Test;

public class memoryStatementTest
{
    @Test
    public void    analyseLesLignesTapees() throws Exception
    {
        // The blank line ends reading, so the line at 50 is never echoed, and the output opens
        // with a padded "//" line.
        String sortie = lancement.lancer("memoryStatement",
            "10      LIT  C'it''s'\n20      LIT  I(-1)\n30      LIT  F(1.5)\n40      FOO   1, 2\n\n50      LIT  I(1)\n");

        assertEquals(String.join("\n",
                lancement.echo("//", ""),
                lancement.echo("10      LIT  C'it''s'", "|00010 69742773"),
                lancement.echo("20      LIT  I(-1)", "|00020 FFFFFFFF"),
                lancement.echo("30      LIT  F(1.5)", "|00030 3FC00000"),
                lancement.echo("40      FOO   1, 2", "| Bad syntax !"),
                "--------^", ""), sortie);
    }

    /**
     * Returns the caret's column, counted from 0: for the last line "--------^", length minus the
     * last newline's index is 10, and less 2 gives the 8 dashes.
     */
    private static int    erreur(String ligne)
    {
        memoryStatement ms = new memoryStatement(ligne);
        assertFalse(ligne, ms.correct);
        String s = ms.toString();
        return s.length() - s.lastIndexOf('\n') - 2;
    }

    @Test
    public void    signaleLaPremiereColonneFausse()
    {
        assertEquals(0, erreur("        ADD   1, 2"));
        assertEquals(3, erreur("42 7    ADD   1, 2"));
        assertEquals(8, erreur("12345678ADD   1, 2"));
        assertEquals(15, erreur("40      ADD   1 2"));
        assertEquals(15, erreur("40      ADD  16, 2"));
        assertEquals(18, erreur("40      ADD   1, 2x"));
        assertEquals(18, erreur("40      LDW   1, 1a"));
        assertEquals(25, erreur("40      LDW   1, 10    (16)"));
        assertEquals(17, erreur("40      LDW   1, 70000"));
        assertEquals(12, erreur("40      LIT I(1)"));
        assertEquals(63, erreur("40      LIT  C'abc"));
        assertEquals(17, erreur("40      LIT  I(1x)"));
    }

    @Test
    public void    registreIParDefautSeulementEnFormeLongue()
    {
        assertEquals(15, erreur("40      ADD       2"));
        memoryStatement ms = new memoryStatement("40      LDV       5");
        assertTrue(ms.correct);
        assertEquals("42000005", conversions.convOctetsToHex(ms.octet));
        ms = new memoryStatement("// LDV n'importe quoi");
        assertTrue(ms.correct);
        assertNull(ms.octet);
    }
}
