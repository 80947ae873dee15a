/*
 * Runs the simulated computer behind a window. The window is built and shown the first time this
 * class is used. refreshRegisters copies the values the user sees in the panel into the model
 * registers, so edits made on screen take effect. One cycle or a whole run is started on a new
 * thread (oneCycle or manyCycles). readProgram loads keyboard lines into memory as cPU.main does,
 * but it also shows the start address and runs nothing.
 */
package ordinateur;

import java.awt.Frame;

public class graphicalCPU extends cPU
{
    private static apparenceCPU aCPU = new apparenceCPU();
    
    private static Frame f = new Frame("Mon Ordinateur");
    
    /**
     * Runs once, when the class is first initialised, so the frame appears before any static
     * method here does its work.
     */
    static
    {
        f.add(aCPU);
        f.addWindowListener(new pourEnFinir());
        f.pack();
        f.setResizable(true);
        f.setVisible(true);
    }

    public static void  lockRegisters()
    {
        aCPU.lockRegisters();
    }  
    
    public static void  unLockRegisters()
    {
        aCPU.unLockRegisters();
    }
    
    /**
     * Copies data from the panel into the model, the opposite way from the show methods. CO is
     * wrapped by putCO.
     */
    public static void  refreshRegisters()
    {
        cM.putRMot(aCPU.getRMot());
        cM.putRAdr(aCPU.getRAdr());
        cU.putRIns(aCPU.getRIns());
        cU.putCO(aCPU.getCO());
        for (int i=0; i<16; i++)
            uAL.putReg(i, aCPU.getRegValue(i));
    }
    
    static void enableCycleAndExecButtons()
    {
        aCPU.enableCycleAndExecButtons();
    }
    
    public static void performOneCycle()
    {
        new oneCycle().start();
    }
    
    public static void          readProgram()
    {
        String line = clavier.lireUnString();
        boolean firstLine = true;
        boolean allCorrect = true;
        
        while ( line.equals("")==false )
        {
            memoryStatement ms = new memoryStatement(line);
	    ecran.afficher(String.valueOf(ms));
	    if (allCorrect == true)
	        allCorrect = ms.correct;
	    
	    if (ms.octet != null)
	    {
	        if (firstLine == true)
	        {
	            // The start address is shown at once, because only the first line that carries
	            // bytes sets CO.
	            cU.putCO(ms.adr);
                    graphicalCU.showCO();
	            firstLine = false;
	        }
	        
	        for (int k=0; k != ms.octet.length; k++)
	            cM.putOctet(ms.adr + k, ms.octet[k]);
	    }
	    line = clavier.lireUnString();
        }
    }
    
    public static void          executeProgram()
    {
        new manyCycles().start();
    }
    
        
    public static void   main(String[] args)
    {
    }
}
