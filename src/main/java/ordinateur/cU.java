/*
 * The control unit holds the instruction counter CO and the instruction register. A cycle fetches
 * the word at CO into the instruction register, decodes it into a short or long statement, and
 * executes it. performOneCycle does not change CO itself, so any advance comes from execute.
 */
package ordinateur;

public class cU
{
    private static int cO;
    
    public static int   getCO()
    {
        return cO;
    }
    
    public static void    putCO(final int a)
    {
        cO = cM.normAdr(a);
    }
    
    private static int rIns;
    
    public static int   getRIns()
    {
        return rIns;
    }
    
    public static void    putRIns(final int n)
    {
        rIns = n;
    }
    
    
    /**
     * Fetches through the memory registers, so each fetch overwrites rAdr and rMot.
     */
    public static void    getIns()
    {
        cM.putRAdr(getCO());
        cM.getMot();
        putRIns(cM.getRMot());
    }
    
    public static statement     decode()
    {
        return decode(conversions.convIntToOctets(rIns));
    }
    
    /**
     * Byte 1 is split into two register numbers, high nibble first: 0x3A gives registers 3 and 10.
     * Only long statements read bytes 2 and 3, as a 16-bit address, high byte first.
     */
    public static statement     decode(final byte[] ins)
    {

    	int cop = conversions.convOctetToInt(ins[0]);
        int rang[] = conversions.convOctetToRegNums(ins[1]);
        if ( !statement.isLong(cop) )
            return new shortStatement(cop, rang[0], rang[1]);
        else
        {
            int alpha = conversions.convOctetsToAdr(ins[2], ins[3]);
            return new longStatement(cop, rang[0], rang[1], alpha);
        }
    }

    public static void performOneCycle()
    {
        getIns();
        statement s = decode();
        s.execute();
    }
}
