/*
 * Screen output. afficher passes each string to MyIO.Write unchanged.
 */
package ordinateur;

import CalleRel.MyIO;

public class ecran
{
    public static void    afficher(final String exp)
    {
	MyIO.Write(exp);
    }
}
