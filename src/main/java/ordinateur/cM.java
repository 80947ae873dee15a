/*
 * A simulated memory of 65536 bytes held in static fields, with an address register rAdr and a
 * word register rMot. A word is four consecutive bytes, most significant first, packed and
 * unpacked through conversions. Every byte access wraps its address through normAdr, so no index
 * can go out of range. The no-argument getMot and putMot move a word between memory and rMot at
 * the address in rAdr, so rAdr must be set before either is called.
 */
package ordinateur;

public class cM
{

    public static final int      MEM_SIZE = 64*1024;
    
    private static byte[]        mem = new byte[MEM_SIZE];
    
    private static int           rAdr;
    
    private static int           rMot;

    /**
     * oo needs at least four bytes. Each byte address wraps on its own, so a word written at 65535
     * fills bytes 65535, 0, 1 and 2.
     */
    public static void    putMot(final int adr, final byte[] oo )
    {
	putOctet(adr, oo[0]);
	putOctet(adr+1, oo[1]);
	putOctet(adr+2, oo[2]);
	putOctet(adr+3, oo[3]);
    }

    public static void    putMot(final int adr, final int n )
    {
        putMot(adr, conversions.convIntToOctets(n));
    }

    public static void    putOctet( final int adr, final byte o )
    {
	mem[normAdr(adr)] = o;
    }
    

    public static byte[]  getOctets(final int adr)
    {
        return new byte[] { getOctet(adr)  , 
                            getOctet(adr+1), 
                            getOctet(adr+2), 
                            getOctet(adr+3) };
    }
    
    public static int     getMot(final int adr)
    {
	return conversions.convOctetsToInt(getOctets(adr));
    }
    
    public static byte    getOctet(final int adr)
    {
	return mem[normAdr(adr)];
    }
    
    // Wraps any address (including negative ones) into the memory range
    static int            normAdr(final int adr)
    {
        int n = adr%MEM_SIZE;
        // Java's % keeps the sign of the dividend, so -1 % 65536 gives -1, which is shifted here
        // to 65535.
        return ( n<0 ? n+MEM_SIZE : n );
        }
        
    public static int     getRAdr()
    {
	return rAdr;
    }

    public static void    putRAdr(final int adr)
    {
	// rAdr is kept in 0..65535.
	rAdr = normAdr(adr);
    }
    
    public static int   getRMot()
    {
        return rMot;
    }
    
    public static void    putRMot(final int n)
    {
	rMot = n;
    }
    
    
    /**
     * Overwrites rMot with the word stored at rAdr.
     */
    public static void    getMot()
    {
	putRMot( getMot( getRAdr() ) );
    }
    
    public static void    putMot()
    {
	putMot( getRAdr(), getRMot() );
    }
}
