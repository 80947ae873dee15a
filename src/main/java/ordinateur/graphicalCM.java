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
     * Binary mode is set before each display of rMot, so earlier mode changes never carry over.
     */
    public static void     showRMot()
    {
        aCM.setRMotDisplayMode(apparenceRegistreMot.displayBinary);
        aCM.putRMot(cM.getRMot());
    }
}
