/*
 * A register set whose updates can also appear on the sixteen-register panel. putReg writes both
 * the model and the display. showReg and showRegs copy model values to the display.
 */
package ordinateur;

public class graphicalUAL extends uAL
{
    private static final apparenceUAL aUAL = new apparenceUAL();
    
    public static apparenceUAL getApparenceUAL()
    {
        return aUAL;
    }
    
    /**
     * This static method hides uAL.putReg. A call made as uAL.putReg changes only the model, and
     * the display keeps its old value until showReg.
     */
    public static void     putReg(int r, int n)
    {
        uAL.putReg(r, n);
        aUAL.putReg(r, n);
    }    
    
    public static void     showReg(int r)
    {
        aUAL.putReg(r, uAL.getReg(r));
    }

    public static void     setRegDisplayMode(int r, int m)
    {
        aUAL.setRegDisplayMode(r, m);
    }  

    public static void    showRegs()
    {
        for (int i=0; i != 16; i++)
            aUAL.putReg(i, uAL.getReg(i));
    }
}
