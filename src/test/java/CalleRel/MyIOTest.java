/*
 * Feeds MyIO four lines through a replaced standard input and checks, in one run, what each read
 * returns and which type tests and return codes it leaves behind, then that Write ends its text
 * with a newline.
 */
package CalleRel;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class MyIOTest
{
    @Test
    public void    lignesNombresEtFinDeLecture()
    {
        System.setIn(new ByteArrayInputStream("12\n1.5\ndouze\n$\n".getBytes()));

        assertEquals(12, MyIO.Readint());
        assertEquals(MyIO.OK, MyIO.ReturnCode());
        assertEquals(1.5F, MyIO.Readfloat(), 0F);
        assertFalse(MyIO.Isint());
        assertTrue(MyIO.Isfloat());
        assertEquals("douze", MyIO.ReadString());
        assertTrue(MyIO.IsString());
        assertFalse(MyIO.Isfloat());
        // Getint after the word line is expected to leave the FE code.
        MyIO.Getint();
        assertEquals(MyIO.FE, MyIO.ReturnCode());
        // This read takes the "$" line, after which IsEOS must be true.
        MyIO.ReadString();
        assertTrue(MyIO.IsEOS());
        assertEquals("b212", MyIO.ReadString());
        assertEquals(MyIO.EOS, MyIO.ReturnCode());

        ByteArrayOutputStream ecrit = new ByteArrayOutputStream();
        System.setOut(new PrintStream(ecrit, true));
        MyIO.Write("ligne");
        assertEquals("ligne\n", ecrit.toString());
    }
}
