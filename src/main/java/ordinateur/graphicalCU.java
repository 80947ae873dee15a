package ordinateur;

public class graphicalCU extends cU
{

    private static final apparenceCU aCU = new apparenceCU();
    
    /**
     * The instruction register starts in mode 1. showRIns sets mode 1 again on each display.
     */
    static
    {
        aCU.setRInsDisplayMode(1);
    }

    public static apparenceCU getApparenceCU()
    {
        return aCU;
    }
    
    public static void     showCO()
    {
        aCU.putCO(cU.getCO());
    }
    
    public static void     showRIns()
    {
        aCU.setRInsDisplayMode(1);
        aCU.putRIns(cU.getRIns());
    }
}
