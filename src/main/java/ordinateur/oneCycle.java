/*
 * Runs one instruction cycle on its own thread: it fetches, decodes and executes one instruction,
 * refreshes the displays, then re-enables the buttons.
 */
package ordinateur;

class oneCycle
 extends Thread
{
  public void run()
 { graphicalCPU.lockRegisters();
   graphicalCPU.refreshRegisters();
   cU.getIns();
   graphicalCM.showRAdr();
   graphicalCM.showRMot();
   graphicalCU.showRIns();
   statement s=cU.decode();
   s.execute(); // perform the decoded instruction
   s.showRegs();
   graphicalCU.showCO();
   graphicalCPU.enableCycleAndExecButtons();
   graphicalCPU.unLockRegisters();
 } // run
} // oneCycle
