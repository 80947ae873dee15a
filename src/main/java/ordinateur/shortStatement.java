/*
 * Handles instructions that carry only two register numbers. stepTwo sends the operation code to
 * an arithmetic action, a comparison or stop. showRegs then sets how the result registers are
 * displayed and redraws them.
 */
package ordinateur;

public class shortStatement
  extends statement
{
  public shortStatement(int cOP, int i, int j)
  { super(cOP,i,j); }
 
  public void stepTwo()
 {
   switch (cOP)
   {
     // Code 1 only sets the stop flag of cPU, and codes not listed do nothing here.
     case 1: { cPU.stop=true; break; }
     case 16: { uAL.addInt(); break; }
     case 17: { uAL.subInt(); break; }
     case 18: { uAL.mulInt(); break; }
     case 19: { uAL.divInt(); break; }
     case 32: { uAL.addFloat(); break; }
     case 33: { uAL.subFloat(); break; }
     case 34: { uAL.mulFloat(); break; }
     case 35: { uAL.divFloat(); break; }
     case 48: { uAL.compInt(); break; }
     case 49: { uAL.compFloat(); break; }
     default: ;
   } // end switch
 } // stepTwo
 
  public void showRegs()
 { switch(cOP)
  { case 16:
    case 17:
    case 18:
      {
	graphicalUAL.setRegDisplayMode(i,apparenceRegistreMot.displayInt);
	graphicalUAL.showReg(i);
	break;
      }
    // Division also redraws the register after i, with 15 wrapping to 0, because putRIPlus1 stores
    // the remainder there.
    case 19:
      {
	graphicalUAL.setRegDisplayMode(i,apparenceRegistreMot.displayInt);
	graphicalUAL.showReg(i);
	graphicalUAL.setRegDisplayMode((i+1)%16,apparenceRegistreMot.displayInt);
	graphicalUAL.showReg((i+1)%16); break;
      }
    // Float results are shown as floats and integer results as integers.
    case 32:
    case 33:
    case 34:
    case 35:
      { graphicalUAL.setRegDisplayMode(i,apparenceRegistreMot.displayFloat);
	graphicalUAL.showReg(i);
	break;
      }
    default: ;
  } 
 } // showRegs
} // class shortStatement
