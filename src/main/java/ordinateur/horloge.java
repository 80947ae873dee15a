/*
 * Pauses the calling thread for the configured flash duration. An interruption just ends the pause
 * early.
 */
package ordinateur;

public class horloge
{
    private static void    attendre(long duree)
    {
        try {
            Thread.sleep(duree); 
            } catch (InterruptedException ex) { }
    }

    public static void    attendre()
    {
        horloge.attendre(parameters.flashDuration());
    }
}
