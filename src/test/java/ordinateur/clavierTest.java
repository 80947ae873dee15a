/*
 * Runs each clavier reader on scripted lines and checks the text it returns and the prompt it
 * prints on refused input.
 */
package ordinateur;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class clavierTest
{
    @Test
    public void    lecteursDuClavier()
    {
        System.setIn(new ByteArrayInputStream("abc\n-42\n-3\n7\n+\n0042\n15\nbonjour\nx\ny\n".getBytes()));
        ByteArrayOutputStream ecrit = new ByteArrayOutputStream();
        System.setOut(new PrintStream(ecrit, true));

        // "abc" is refused once, so the message is printed and the next line, -42, is returned.
        assertEquals("-42", clavier.lireUnEntier().toString());
        assertEquals("Erreur d'introduction !\nEntrez un nombre Entier :\n", ecrit.toString());
        assertEquals("7", clavier.lireUnNaturel().toString());
        assertEquals("+", clavier.lireUnOperateur().toString());
        assertEquals("0042", clavier.lireUneSuiteDeChiffres().toString());
        assertEquals(15, clavier.lireUnInt());
        assertEquals("bonjour", clavier.lireUnString());
        // This wait takes the "x" line, so the next read gets "y".
        clavier.attendreUneFrappe();
        assertEquals("y", clavier.lireUnString());
    }
}
