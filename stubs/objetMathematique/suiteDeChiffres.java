// Stand-in for the objetMathematique library, which the project uses but does not hold: only the
// members that ordinateur.clavier calls. It keeps the text it was built from.
package objetMathematique;

public class suiteDeChiffres
{
    private final String texte;

    public suiteDeChiffres(final String s)
    {
        texte = s;
    }

    public String   toString()
    {
        return texte;
    }
}
