/*
 * A four-byte instruction with an opcode cOP, a register i, an index register j and a 16-bit
 * address alpha. The effective address V is alpha plus Rj, or alpha alone when j is 0. stepTwo
 * does the arithmetic, load and store operations using V. stepThree decides conditional and
 * unconditional jumps and records in saveCO whether a return address was stored. showRegs
 * recomputes V and reads saveCO to update the display, so it belongs after execution.
 */
package ordinateur;

public class longStatement extends statement
{
    
    /**
     * 0..65535, built by cU.decode from instruction bytes 2 and 3.
     */
    private int    alpha;
    /**
     * Not wrapped here. The memory and CO setters wrap it.
     */
    private int    V;
    /**
     * Written by stepThree and read by showRegs, so showRegs shows the return address only after
     * stepThree has run for this instruction.
     */
    private boolean    saveCO;
    public longStatement(int cop, int i, int j, int alpha)
    {
        super(cop, i, j);
        this.alpha = alpha;
    }

    private void  computeV()
    {
        // j = 0 means no indexing. For example, alpha 100 with j = 2 and R2 = 8 gives V = 108, but
        // with j = 0 it gives 100.
        if (j != 0)
            V = alpha + uAL.rJ();
            else
                    V = alpha;
    }
    
     public void     showRegs()
     {
        computeV();
        switch (cOP)
        {
            // These opcodes change only Ri on the display.
            case 0x18:
            case 0x19:
            case 0x1a:
            case 0x42:
            case 0x43:
            	graphicalUAL.setRegDisplayMode(i, apparenceRegistreMot.displayInt );
		graphicalUAL.showReg(i);
		break;
            // Shows Ri and the register after it, wrapping from R15 to R0.
            case 0x1b:
			graphicalUAL.setRegDisplayMode(i, apparenceRegistreMot.displayInt );
			graphicalUAL.showReg(i);
			graphicalUAL.setRegDisplayMode( (i+1)%16, apparenceRegistreMot.displayInt );
			graphicalUAL.showReg( (i+1)%16 );
			break;
            case 0x40:
            case 0x41:
			graphicalCM.showRAdr();
			graphicalCM.showRMot();
			// After a load, R14 is shown in ASCII, R10 to R13 and R15 as integers, and all other
			// registers in binary.
			if (i == 14)
                            graphicalUAL.setRegDisplayMode(i, apparenceRegistreMot.displayASCII);
			else
                            if (i == 15 | i == 11 | i == 12 | i == 13 | i == 10)
                                graphicalUAL.setRegDisplayMode(i, apparenceRegistreMot.displayInt );
                            else
                                graphicalUAL.setRegDisplayMode(i, apparenceRegistreMot.displayBinary);
			graphicalUAL.showReg(i);
                        break;
            case 0x48:
            case 0x49:
			graphicalCM.showRAdr();
			graphicalCM.showRMot();
			break;
            case 0x50:
            case 0x51:
            case 0x52:
            case 0x53:
            case 0x54:
            case 0x55:
            case 0x60:
            case 0x61:
            case 0x62:
            case 0x63:
            case 0x64:
            case 0x65:
            case 0x70:
            case 0x71:
			// Matches stepThree: Ri changed only if a jump stored a return address and i is not 0.
			if (saveCO && (i != 0) )
			{
                            graphicalUAL.setRegDisplayMode(i, apparenceRegistreMot.displayInt);
                            graphicalUAL.showReg(i);
			}
			break;
            default:
			break;
        }
    }
    
    void    stepThree()
    {
        // b tells whether the jump is taken. V comes from the computeV call in stepTwo, so stepTwo
        // must run first.
        boolean b = false;
        saveCO = false;
        switch (cOP)
        {
            case 0x50:
			// 0x50 to 0x55 test the comparison indicator character and store a return address only
			// when the jump is taken.
			b = uAL.getICOMP() == '>';
			saveCO = b;
			break;
            case 0x51:
			b = uAL.getICOMP() != '<';
			saveCO = b;
			break;
            case 0x52:
			b = uAL.getICOMP() == '<';
			saveCO = b;
			break;
            case 0x53:
			b = uAL.getICOMP() != '>';
			saveCO = b;
			break;
            case 0x54:
			b = uAL.getICOMP() == '=';
			saveCO = b;
			break;
            case 0x55:
			b = uAL.getICOMP() != '=';
			saveCO = b;
			break;
            case 0x60:
			// 0x60 to 0x65 test the sign of Ri and never store a return address.
			b = uAL.rI() == 0;
			saveCO = false;
			break;
            case 0x61:
			b = uAL.rI() > 0;
			saveCO = false;
			break;
            case 0x62:
			b = uAL.rI() < 0;
			saveCO = false;
			break;
            case 0x63:
			b = uAL.rI() != 0;
			saveCO = false;
			break;
            case 0x64:
			b = uAL.rI() <= 0;
			saveCO = false;
			break;
            case 0x65:
			b = uAL.rI() >= 0;
			saveCO = false;
			break;
            case 0x70:
			b = true;
			saveCO = true;
			break;
            case 0x71:
			// The overflow indicator is cleared whether or not the jump is taken.
			b = uAL.getIOV();
			saveCO = b;
			uAL.resetIOV();
			break;
            default:
			break;
        }
        if (!b)
            super.stepThree();
        else
        {
            // jump taken: store the return address in Ri when requested
            if (saveCO && i != 0)
            {
		// The address of the word after this four-byte instruction. For example, CO 200 stores
		// 204.
		uAL.setRI(cU.getCO() + 4);
		uAL.putRI(i);
            }
            // V is wrapped into 0..65535. For example, 65540 becomes 4.
            cU.putCO(V);
        }
    }
        
    void    stepTwo()
    {
        computeV();
        switch (cOP)
        {
            case 0x18:
			// V is the second operand, placed in RJ before the operation.
			uAL.setRJ(V);
			uAL.addInt();
			break;
            case 0x19:
			uAL.setRJ(V);
			uAL.subInt();
			break;
            case 0x1a:
			uAL.setRJ(V);
			uAL.mulInt();
			break;
            case 0x1b:
			uAL.setRJ(V);
			uAL.divInt();
			break;
            case 0x40:
			cM.putRAdr(V);
			cM.getMot();
			uAL.setRI(cM.getRMot());
			break;
            case 0x41:
			cM.putRAdr(V);
			cM.getMot();
			// Replaces only the low byte of Ri with the first, most significant byte of the word
			// at V.
			byte[] mem = conversions.convIntToOctets(cM.getRMot());
			byte[] r   = conversions.convIntToOctets(uAL.rI()); 
			r[3] = mem[0];
			uAL.setRI(conversions.convOctetsToInt(r));
			break;
            case 0x42:
			uAL.setRI(V);
			break;
            case 0x43:
			uAL.setRI(-V);
			break;
            case 0x48:
			cM.putRAdr(V);
			// Stores all of Ri as one word at V.
			cM.putRMot(uAL.rI());
			cM.putMot();
			break;
            case 0x49:
			cM.putRAdr(V);
			cM.getMot();
			// Reads the word at V, replaces its first byte with the low byte of Ri, and writes all
			// four bytes back, so the other three bytes are kept.
			byte[] o = conversions.convIntToOctets(cM.getRMot());
			o[0] = conversions.convIntToOctets(uAL.rI())[3];
			cM.putRMot(conversions.convOctetsToInt(o));
			cM.putMot();
			break;
            default:
			break;
        }
    }
        
    public String   toString()
    {
        String s = symbCOP(cOP);
        // Each test that passes makes the next one true, so any mnemonic shorter than four
        // characters is padded to four. For example, "LD" becomes "LD  " and is followed by " i,
        // alpha(j)".
        if (s.length() == 0) s += " ";
        if (s.length() == 1) s += " ";
        if (s.length() == 2) s += " ";
        if (s.length() == 3) s += " ";
        return s +  " "  + i + ", " + alpha + "(" + j +")";
    }
    
    
}
