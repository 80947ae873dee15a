/*
 * Runs conversions with no input; it must print -1 and nothing more.
 */
package ordinateur;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class conversionsTest
{
    @Test
    public void    quatreOctetsFFDonnentMoinsUn() throws Exception
    {
        assertEquals("-1\n", lancement.lancer("conversions", ""));
    }
}
