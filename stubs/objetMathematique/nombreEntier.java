// Stand-in for the objetMathematique library, which the project uses but does not hold: only the
// members that ordinateur.clavier calls. It keeps the text it was built from.
package objetMathematique;

public class nombreEntier
{
    private final String texte;

    public nombreEntier(final String s)
    {
        texte = s;
    }

    /**
     * True for an optional sign followed by one or more digits.
     */
    public static boolean   correct(final String s)
    {
        return s.matches("[+-]?[0-9]+");
    }

    public String   toString()
    {
        return texte;
    }
}
