/*
 * Starts graphicalCPU with a five-line program on a replaced standard input and works its window
 * through composants, checking fields and buttons against the static state of cM, uAL, cU, cPU and
 * parameters; R1 ends at 8 and is stored at 1000, which j_lireEtEcrire reads back.
 */
package ordinateur;

import static ordinateur.composants.*;
import static org.junit.Assert.*;

import java.awt.Container;
import java.awt.Frame;
import java.io.ByteArrayInputStream;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * The window computer, one test a job, in the order a user goes: each test goes on from the
 * state that the one before it left.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class fenetreTest
{
    /**
     * The main window, found once by its title.
     */
    private static Frame    f;

    @BeforeClass
    public static void    ouvrir() throws Exception
    {
        // Read while loading; the blank line ends the program, and the JUMP at 114 targets itself
        // so e_stop has a run that does not end.
        System.setIn(new ByteArrayInputStream(("100     LDV   1, 7\n104     ADDV  1, 1\n108     STW   1, 1000\n"
                                               + "112     STOP  0, 0\n114     JUMP  0, 114\n\n").getBytes()));
        graphicalCPU.main(new String[0]);
        f = cadre("Mon Ordinateur");
    }

    /**
     * Ex.ins. being enabled again marks the end of the run, so the test goes on only once the
     * window has settled.
     */
    private static void    executer(String bouton) throws Exception
    {
        activer(bouton(f, bouton));
        attendre(() -> bouton(f, "Ex.ins.").isEnabled());
    }

    @Test
    public void    a_fenetre()
    {
        for (String nom : new String[] { "Compteur ordinal", "RInstr", "Registre d'Adresse", "RMot", "  R0", "  R9",
                                         "R10", "R15", "Arrêt :" })
            assertNotNull(nom, champ(registre(f, nom)));
        for (String nom : new String[] { "Lire", "Ecrire", "Charger", "Vite", "Lent", "Stop" })
            assertTrue(nom, bouton(f, nom).isEnabled());
        assertFalse(bouton(f, "Ex.ins.").isEnabled());
        assertFalse(bouton(f, "Ex.pro.").isEnabled());
    }

    @Test
    public void    b_charger() throws Exception
    {
        activer(bouton(f, "Charger"));
        assertEquals("100", texte(registre(f, "Compteur ordinal")));
        // LDV is the long code 0x42, then 0x10 for registers 1 and 0, then 0x0007 for the address.
        assertEquals(0x42100007, cM.getMot(100));
        assertFalse(bouton(f, "Charger").isEnabled());
        assertTrue(bouton(f, "Ex.ins.").isEnabled());
        assertTrue(bouton(f, "Ex.pro.").isEnabled());
    }

    @Test
    public void    c_executerUneInstruction() throws Exception
    {
        executer("Ex.ins.");
        assertEquals("100", texte(registre(f, "Registre d'Adresse")));
        assertEquals("01000010000100000000000000000111", texte(registre(f, "RMot")));
        assertEquals("LDV  1, 7(0)", texte(registre(f, "RInstr")));
        assertNotNull(bouton(registre(f, "RInstr"), "INSTRU "));
        assertEquals("7", texte(registre(f, "  R1")));
        // LDV is a long form, so CO moves from 100 to 104.
        assertEquals("104", texte(registre(f, "Compteur ordinal")));
        assertTrue(bouton(f, "Ex.pro.").isEnabled());
    }

    @Test
    public void    d_executerLeProgramme() throws Exception
    {
        saisir(registre(f, "  R5"), "42");
        // a cycle limit of 1 runs ADDV alone
        for (int n = 0; n != 20; n++)
            parameters.decreaseNumberOfCycles();
        executer("Ex.pro.");
        assertEquals("108", texte(registre(f, "Compteur ordinal")));
        for (int n = 0; n != 20; n++)
            parameters.increaseNumberOfCycles();
        // Back at the old limit the run goes on from 108 through STW to STOP: R1 is 8, stored at
        // 1000, and CO ends past the two-byte STOP at 114.
        executer("Ex.pro.");
        assertEquals("114", texte(registre(f, "Compteur ordinal")));
        assertEquals("8", texte(registre(f, "  R1")));
        assertEquals(8, cM.getMot(1000));
        assertEquals(42, uAL.getReg(5));
    }

    @Test
    public void    e_stop() throws Exception
    {
        // Not waited for, since the JUMP at 114 loops on itself until Stop is clicked.
        activer(bouton(f, "Ex.pro."));
        attendre(() -> texte(registre(f, "RInstr")).startsWith("JUMP"));
        assertFalse(champ(registre(f, "  R0")).isEditable());
        activer(bouton(f, "Stop"));
        attendre(() -> bouton(f, "Ex.ins.").isEnabled());
        assertTrue(champ(registre(f, "  R0")).isEditable());
        assertEquals("114", texte(registre(f, "Compteur ordinal")));
    }

    @Test
    public void    f_adresseDArret() throws Exception
    {
        Container arret = registre(f, "Arrêt :");
        // 65644 needs more than 16 bits; the field shows 65644 - 65536 = 108, so only the low 16
        // bits are kept.
        saisir(arret, "65644");
        assertEquals("108", texte(arret));
        saisir(registre(f, "Compteur ordinal"), "100");
        executer("Ex.pro.");
        assertEquals("108", texte(registre(f, "Compteur ordinal")));
        saisir(arret, "cent");
        assertEquals("", texte(arret));
        assertEquals(-1, cPU.getStopAdr());
    }

    @Test
    public void    g_viteEtLent() throws Exception
    {
        activer(bouton(f, "Lent"));
        activer(bouton(f, "Lent"));
        assertEquals(3, parameters.flashDuration());
        activer(bouton(f, "Vite"));
        assertEquals(1, parameters.flashDuration());
        // Twelve Lent from 1 give 5000, and the thirteen Vite below undo those twelve and go one
        // step lower, to 0.
        for (int n = 0; n != 12; n++)
            activer(bouton(f, "Lent"));
        assertEquals(5000, parameters.flashDuration());
        for (int n = 0; n != 13; n++)
            activer(bouton(f, "Vite"));
        assertEquals(0, parameters.flashDuration());
    }

    @Test
    public void    h_registreDeMot() throws Exception
    {
        Container r2 = registre(f, "  R2");
        saisir(r2, "12");
        // A word that is no number is refused and the field keeps 12.
        saisir(r2, "douze");
        assertEquals("12", texte(r2));
        // Each click changes the label of a register's mode button, so each step below finds the
        // button by the label the click before it left.
        activer(bouton(r2, "ENTIER "));
        // setText alone stores nothing; MODIFIER commits it, and 1.5 is kept as its float bits
        // 0x3FC00000.
        champ(r2).setText("1.5");
        activer(bouton(r2, "MODIFIER"));
        assertEquals(0x3FC00000, graphicalUAL.getApparenceUAL().getRegValue(2));
        activer(bouton(r2, "V.FLOT. "));
        assertEquals("3fc00000", texte(r2));
        saisir(r2, "ffffffff");
        saisir(r2, "fff");
        assertEquals("ffffffff", texte(r2));
        activer(bouton(r2, "  HEXA   "));
        saisir(r2, "7");
        assertEquals("37777777777", texte(r2));
        activer(bouton(r2, " OCTAL "));
        saisir(r2, "1");
        assertEquals("11111111111111111111111111111111", texte(r2));
        activer(bouton(r2, "BINAIRE"));
        // A short statement fills the two high bytes and leaves the low ones, 0xFFFF from the
        // all-ones value before.
        saisir(r2, "ADD  1, 2");
        assertEquals(0x1012FFFF, graphicalUAL.getApparenceUAL().getRegValue(2));
        saisir(r2, "ADD  1,");
        assertEquals("ADD  1, 2", texte(r2));
        activer(bouton(r2, "INSTRU "));
        saisir(r2, "ABCD");
        assertEquals(0x41424344, graphicalUAL.getApparenceUAL().getRegValue(2));
    }

    @Test
    public void    i_registreDAdresse() throws Exception
    {
        Container co = registre(f, "Compteur ordinal");
        // 70000 is cut to its low 16 bits, 70000 - 65536 = 4464, as with the stop address.
        champ(co).setText("70000");
        activer(bouton(co, "MODIFIER"));
        assertEquals("4464", texte(co));
        saisir(co, "abc");
        assertEquals("4464", texte(co));
        assertEquals(4464, graphicalCU.getApparenceCU().getCO());
    }

    @Test
    public void    j_lireEtEcrire() throws Exception
    {
        saisir(registre(f, "Registre d'Adresse"), "1000");
        activer(bouton(f, "Lire"));
        // The word at 1000 is still the 8 that d_executerLeProgramme stored, shown in binary.
        assertEquals("00000000000000000000000000001000", texte(registre(f, "RMot")));
        saisir(registre(f, "Registre d'Adresse"), "2000");
        activer(bouton(f, "Ecrire"));
        assertEquals(8, cM.getMot(2000));
    }
}
