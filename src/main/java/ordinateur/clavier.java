/*
 * Reads keyboard input through MyIO, one line per call. lireUnEntier and lireUnNaturel print an
 * error and prompt again until a line passes their correct check. The other readers return what
 * was typed with no check in this class.
 */
package ordinateur;

import CalleRel.MyIO;

import objetMathematique.nombreEntier;
import objetMathematique.nombreNaturel;
import objetMathematique.operateur;
import objetMathematique.suiteDeChiffres;

public class clavier
{
    public static void    attendreUneFrappe()
    {
        // The line read is discarded.
        MyIO.ReadString();
    }

    public static nombreEntier    lireUnEntier()
    {
        String s = MyIO.ReadString();
        // This loops for as long as input stays invalid, and returns only a checked string.
        while (nombreEntier.correct(s) == false)
        {
            ecran.afficher("Erreur d'introduction !");
            ecran.afficher("Entrez un nombre Entier :");
            s = MyIO.ReadString();
        }
        return new nombreEntier(s);
    }
    
    public static int   lireUnInt()
    {
        return MyIO.Readint();
    }

    public static nombreNaturel    lireUnNaturel()
    {
        String s = MyIO.ReadString();
        while (nombreNaturel.correct(s) == false)
        {
            ecran.afficher("Erreur d'introduction !");
            ecran.afficher("Entrez un nombre Naturel :");
            s = MyIO.ReadString();
        }
        return new nombreNaturel(s);
    }
    
    
    public static operateur     lireUnOperateur()
    {
        String s = MyIO.ReadString();
        return (new operateur(s));
    }
    
    public static String   lireUnString()
    {
        return MyIO.ReadString();
    }
    
    public static suiteDeChiffres     lireUneSuiteDeChiffres()
    {
        String s = MyIO.ReadString();
        return (new suiteDeChiffres(s));
    }
}
