/*
 * Converts between ints, floats, ASCII strings and bytes. Every multi-byte form has the most
 * significant byte first. Bytes are Java's signed type, so each one is mapped to 0..255 through
 * convOctetToInt on the way in and through convIntToOctet on the way out. Negative ints are
 * treated as their unsigned 32-bit value, which lets them round-trip through four bytes. Floats
 * travel as their IEEE bit patterns.
 */
package ordinateur;

public class conversions
{
    /**
     * 2^32 = 4294967296, the offset between a negative int and its unsigned 32-bit value.
     */
    public static final long deuxExp32 = 256L*256L*256L*256L;
    
    static public byte[] convASCIIToOctets( final String s )
    { return conversions.convASCIIToOctets(s.toCharArray()); }
    
    static public byte[] convASCIIToOctets( final char c[] )
    {
        byte[] res = new byte[c.length];
        for (int i = 0; i != c.length; i++)
            res[i] = convIntToOctet(c[i]);
            
        return res;
    }
    
    /**
     * High byte first. For example, 0x1234 gives {0x12, 0x34}. Only 0..65535 fits.
     */
    static public byte[] convAdrToOctets( final int adr )
    {
        byte[] res = new byte[2];
        res[1] = conversions.convIntToOctet(adr%256);
        res[0] = conversions.convIntToOctet(adr/256);
            
        return res;
    }
    
    static public int convFloatToInt( final float f )
    {
        return Float.floatToIntBits(f);
    }
    
    static public byte[] convFloatToOctets( final float f )
    {
        return conversions.convIntToOctets(conversions.convFloatToInt(f));
    }
    
    static public float convIntToFloat( final int i )
    {
        return Float.intBitsToFloat(i);
    }
    
    /**
     * Maps 128..255 to the signed byte with the same bits. For example, 200 gives -56, and
     * convOctetToInt maps that back to 200.
     */
    static public byte convIntToOctet( final int n )
    {
    	byte b;
    	
        if (n<=127)
            b = (byte)n;
        else
            b = (byte)(n-256);
    
        return b;
    }
        
    static public byte[] convIntToOctets( final int i )
    {
    	long n;
        
    	// For example, -1 becomes 4294967295, and each of its four bytes is 255, stored as -1.
    	if (i>=0)
            n = i;
    	else
            n = conversions.deuxExp32 + i;
    					
    					
    	return (new byte[] {
        conversions.convIntToOctet((int)((n/(256L*256L*256L))%256)),
        conversions.convIntToOctet((int)((n/(256L*256L))%256)),
        conversions.convIntToOctet((int)((n/256L)%256)),
        conversions.convIntToOctet((int)(n%256))
        });
    }
    
    public static final char[] hexDigit =
    { '0','1','2','3','4','5','6','7','8','9','A','B','C','D','E','F' };
    
    /**
     * Gives two uppercase digits. For example, byte -1 is 255 and gives "FF".
     */
    public static String    convOctetToHex( byte b )
    {
        int i = conversions.convOctetToInt(b);
        
        char[] hex = new char[] { hexDigit[i/16], hexDigit[i%16] };
        
        return new String(hex);
    }
    
    static public int       convOctetToInt( final byte b )
    {
    	int i;
    	if (b<0) i = 256+b;
    	else     i = b;
        return i;
    }
    
    /**
     * High nibble, then low nibble. For example, 0x3A gives {3, 10}.
     */
    static public int[] convOctetToRegNums( final byte b )
    { 
    	int i = conversions.convOctetToInt(b);
    	return new int[] { i/16, i%16 };
    }
    
    /**
     * Reads only the first four bytes, one char per byte value 0..255.
     */
    static public String convOctetsToASCII( final byte oo[] )
    {
        char[] cc = new char[] { 
          (char) conversions.convOctetToInt(oo[0]), 
          (char) conversions.convOctetToInt(oo[1]), 
          (char) conversions.convOctetToInt(oo[2]), 
          (char) conversions.convOctetToInt(oo[3]) };
    	return new String(cc);
    }
    
    /**
     * b1 is the high byte. For example, (1, 2) gives 258.
     */
    static public int convOctetsToAdr( final byte b1, final byte b2)
    {
        int i1 = conversions.convOctetToInt(b1);
        int i2 = conversions.convOctetToInt(b2);
        return i1*256 + i2;
    }
    
    static public int convOctetsToAdr( final byte[] oo )
    {
        return conversions.convOctetsToAdr(oo[0], oo[1]);
    }
    
    static public float convOctetsToFloat( final byte oo[] )
    {
        return conversions.convIntToFloat(convOctetsToInt(oo));
    }
    
    static public String convOctetsToHex( final byte oo[])
    {
        String all = "";
        
        // A null array gives an empty string.
        if (oo == null)
            return all;
            
        for (int i = 0; i != oo.length; i++)
            all += conversions.convOctetToHex(oo[i]);
            
        return all;
    }
    
    static public int convOctetsToInt( final byte[] oo)
    {
    	long i;
        int i1[] = new int[] { 
            conversions.convOctetToInt(oo[0]), 
            conversions.convOctetToInt(oo[1]),
            conversions.convOctetToInt(oo[2]),
            conversions.convOctetToInt(oo[3])
        };
        
    	i = 256L*(
                   256L*(
                          256L*i1[0]+i1[1]
                        )
                     +i1[2]
                 )+i1[3];
    	    	                                   
    	// Values above Integer.MAX_VALUE are folded back to negative. For example, 4294967295 %
    	// 2^32 - 2^32 = -1.
    	if (i>Integer.MAX_VALUE) i = i%deuxExp32-deuxExp32;
    	return (int)i;
    }
    
    static public int convStringToInt(final String s)
    {
        char[] c = s.toCharArray();
        return 256*(256*(256*c[0] + c[1]) + c[2]) + c[3]; 
    }
    
    public static void main(String[] args)
    {
        ecran.afficher(String.valueOf(convStringToInt("\u00ff\u00ff\u00ff\u00ff")));
    }
    
    /**
     * Left-pads s with spaceChar up to nreq characters. A longer s is returned as it is. For
     * example, ("7", 3, '0') gives "007".
     */
    public static String    normDisplayedValue( String s, int nreq, char spaceChar )
    {
        String  t = "";
    
        int ns = ( nreq-s.length() <= 0 ? 0 : nreq-s.length() );
        while (ns != 0)
        {
            t += spaceChar;
            ns--;
        }
        return t + s;
    }
}
