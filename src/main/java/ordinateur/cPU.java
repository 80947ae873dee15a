/*
 * Loads a program from keyboard lines until an empty line. Each line is parsed as a
 * memoryStatement, echoed, and its bytes are stored from its address. The first line that carries
 * bytes also sets the instruction counter. If every line parsed correctly, main writes four float
 * test words, runs cycles until the stop field is set, and prints registers and memory as floats.
 * stop() also reports a stop when CO reaches stopAdr.
 */
package ordinateur;

public class cPU
{
    static boolean stop;
    
    public static boolean stop()
    {
        // CO is wrapped by cU.putCO into 0..65535, so while stopAdr is -1 only the stop field can
        // end execution.
        if (stop == false && cU.getCO() != stopAdr)
            return false;
        else
            return true;
    }
    
    /**
     * -1 means no stop address. Any set value is wrapped into 0..65535.
     */
    private static int  stopAdr = -1;
    
    public static void    resetStopAdr()
    {
        stopAdr = -1;
    }

    public static void    setStopAdr(int a)
    {
        stopAdr = cM.normAdr(a);
    }

    public static int     getStopAdr()
    {
        return stopAdr;
    }
    
    public static void   main(String[] args)
    {
        String line = clavier.lireUnString();
        boolean firstLine = true;
        boolean allCorrect = true;
        while ( line.equals("")==false )
        {
            memoryStatement ms = new memoryStatement(line);
	    ecran.afficher(String.valueOf(ms));
	    // Once any line is incorrect, allCorrect stays false and nothing is executed.
	    if (allCorrect == true)
	        allCorrect = ms.correct;
	    
	    if (ms.octet != null)
	    {
	        // the first loaded address becomes the start address
	        if (firstLine == true)
	        {
	            cU.putCO(ms.adr);
	            firstLine = false;
	        }
	        
	        for (int k=0; k != ms.octet.length; k++)
	            cM.putOctet(ms.adr + k, ms.octet[k]);
	    }
	    line = clavier.lireUnString();
        }

        if (allCorrect == true)
        {
// The float is stored as its IEEE bit pattern, so convIntToFloat on the word read back returns the
// same float.
cM.putMot(1004, conversions.convFloatToInt( 1.2F));
cM.putMot(1008, conversions.convFloatToInt( 1.1F));
cM.putMot(1012, conversions.convFloatToInt( 1.3F));
cM.putMot(1016, conversions.convFloatToInt( 1.4F));
ecran.afficher("Mot[1004] = "+ conversions.convIntToFloat(cM.getMot(1004)));
ecran.afficher("Mot[1008] = "+ conversions.convIntToFloat(cM.getMot(1008)));
ecran.afficher("Mot[1012] = "+ conversions.convIntToFloat(cM.getMot(1012)));
ecran.afficher("Mot[1016] = "+ conversions.convIntToFloat(cM.getMot(1016)));
        
            // This loop reads only the stop field, not stop(), so the stop address is not checked
            // here and there is no cycle limit.
            while ( stop == false )
            {
                cU.performOneCycle();
                ecran.afficher("CO = "+ cU.getCO());
            }
ecran.afficher("R0 = "+ conversions.convIntToFloat(uAL.getReg(0)));
ecran.afficher("(int)R0 = "+ uAL.getReg(0));
ecran.afficher("R1 = "+ conversions.convIntToFloat(uAL.getReg(1)));
ecran.afficher("R2 = "+ conversions.convIntToFloat(uAL.getReg(2)));
ecran.afficher("Mot[1000] = "+ conversions.convIntToFloat(cM.getMot(1000)));
ecran.afficher("(int)Mot[1000] = "+ cM.getMot(1000));
        }  
    }
}
