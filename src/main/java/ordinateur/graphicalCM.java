package ordinateur;

public class graphicalCM extends cM
{
    private static apparenceCM aCM = new apparenceCM();

    public static apparenceCM getApparenceCM()
    {
        return aCM;
    }
        
    public static void     showRAdr()
    {
        aCM.putRAdr(cM.getRAdr());
    }
    
    /**
     * Mode 0 is set before each display of rMot, so earlier mode changes never carry over.
     */
    public static void     showRMot()
    {
        aCM.setRMotDisplayMode(0);
        aCM.putRMot(cM.getRMot());
    }
}
