package ordinateur;

import static org.junit.Assert.assertTrue;

import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Label;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.util.function.BooleanSupplier;

/**
 * Finds the parts of an open window by their labels and works them as a user does: a click on
 * a button, Enter in a field. Events go through the AWT event thread.
 */
class composants
{
    static void    attendre(BooleanSupplier condition) throws Exception
    {
        for (int n = 0; !condition.getAsBoolean(); n++)
        {
            assertTrue("attente trop longue", n < 400);
            Thread.sleep(50);
        }
        EventQueue.invokeAndWait(() -> {});
    }

    static Frame    cadre(String titre) throws Exception
    {
        Frame[] trouve = new Frame[1];
        attendre(() -> {
            for (Frame f : Frame.getFrames())
                if (titre.equals(f.getTitle()) && f.isShowing())
                    trouve[0] = f;
            return trouve[0] != null;
        });
        return trouve[0];
    }

    private static Component    chercher(Container c, Class<?> type, String texte)
    {
        for (Component x : c.getComponents())
        {
            if (type.isInstance(x) && (texte == null
                || x instanceof Button && ((Button) x).getLabel().equals(texte)
                || x instanceof Label && ((Label) x).getText().equals(texte)))
                return x;
            if (x instanceof Container)
            {
                Component y = chercher((Container) x, type, texte);
                if (y != null)
                    return y;
            }
        }
        return null;
    }

    static Button    bouton(Container c, String texte)
    {
        return (Button) chercher(c, Button.class, texte);
    }

    /**
     * The panel that holds the label: a register with its field and buttons.
     */
    static Container    registre(Container c, String nom)
    {
        return chercher(c, Label.class, nom).getParent();
    }

    static TextField    champ(Container registre)
    {
        return (TextField) chercher(registre, TextField.class, null);
    }

    static void    activer(Component c) throws Exception
    {
        EventQueue.invokeAndWait(() -> c.dispatchEvent(new ActionEvent(c, ActionEvent.ACTION_PERFORMED, "")));
    }

    /**
     * Types the text in the register's field and presses Enter.
     */
    static void    saisir(Container registre, String texte) throws Exception
    {
        champ(registre).setText(texte);
        activer(champ(registre));
    }

    static String    texte(Container registre)
    {
        return champ(registre).getText();
    }
}
