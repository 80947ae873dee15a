// Stand-in for the objetMathematique library, which the project uses but does not hold: only the
// members that ordinateur.clavier calls. It keeps the text it was built from.
package objetMathematique;

public class nombreNaturel extends nombreEntier
{
    public nombreNaturel(final String s)
    {
        super(s);
    }

    /**
     * True for one or more digits.
     */
    public static boolean   correct(final String s)
    {
        return s.matches("[0-9]+");
    }
}
