package ordinateur;

public class graphicalCU extends cU
{

    private static final apparenceCU aCU = new apparenceCU();
    
    /**
     * The instruction register starts in instruction mode. showRIns sets it again on each display.
     */
    static
    {
        aCU.setRInsDisplayMode(apparenceRegistreMot.displayStatement);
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
        aCU.setRInsDisplayMode(apparenceRegistreMot.displayStatement);
        aCU.putRIns(cU.getRIns());
    }
}
