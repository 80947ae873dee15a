/*
 * A thread that runs cycles with a display update after each step. It locks the register widgets,
 * loads the panel's values into the model, then runs cycles until stop() reports a stop or the
 * configured cycle limit is reached. At the end it re-enables the buttons and unlocks the
 * registers.
 */
package ordinateur;

class manyCycles extends Thread
{

    public void    run()
    {
        graphicalCPU.lockRegisters();
        graphicalCPU.refreshRegisters();
        
        int cycleNber = 0;
        
        // Clears the stop flag left by an earlier run. The stop address set by the user stays in
        // force.
        cPU.stop = false;
        
        boolean firstCycle = true;
		
        // at least one cycle is always performed
        while ( (cPU.stop() == false && cycleNber < parameters.numberOfCycles()) || 
                firstCycle)
        {
                
                cU.getIns();
                graphicalCM.showRAdr();
                graphicalCM.showRMot();
		graphicalCU.showRIns();
                statement s = cU.decode();
                s.execute();
                // Runs after execute so the display shows the values this instruction produced.
                s.showRegs();
                graphicalCU.showCO();
                
                
                cycleNber++;
                firstCycle = false;
        }
        
        graphicalCPU.enableCycleAndExecButtons();
        graphicalCPU.unLockRegisters();
    }
}
