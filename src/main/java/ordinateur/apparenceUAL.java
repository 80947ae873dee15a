/*
 * An AWT panel that shows sixteen word registers under a title label, in an eight-by-two grid.
 * Each register widget is made once in the constructor. The setters and getters index that array
 * by register number and pass the call to the widget, so a number outside 0..15 throws.
 * lockRegisters and unLockRegisters apply to all sixteen widgets.
 */
package ordinateur;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;

class apparenceUAL extends Panel
{
    /**
     * Slot r holds the widget for register Rr. Every slot is filled by the constructor before any
     * other method can run.
     */
    private apparenceRegistreMot[] reg = new apparenceRegistreMot[16];
    
    public void    setRegDisplayMode(int r, final int mode)
    {
        reg[r].setDisplayMode(mode);
    }
    
    public void    putReg(final int r, final int n)
    {
        reg[r].putReg(n);
    }
    
    public int     getRegValue(final int r)
    {
        return reg[r].getRegValue();
    }
    
    public void    lockRegisters()
    {
        for (int i=0; i<16; i++)
            reg[i].lockRegister();
    }
    
    public void    unLockRegisters()
    {
        for (int i=0; i<16; i++)
            reg[i].unLockRegister();
    }
    
    private Label  titre;
  
    apparenceUAL()
    {
        this("Unit\u00e9 Arithm\u00e9tique Et Logique");
    }
    
    apparenceUAL(String t)
    {
        super();
        
        setLayout(new BorderLayout());
	
        titre = new Label(t);
        add("North", titre);
	
        Container middlePanel = new Panel();
        // Eight rows of two cells hold exactly the sixteen register widgets, added in order R0 to
        // R15.
        middlePanel.setLayout(new GridLayout(8,2));
        add("Center", middlePanel);
	
        for ( int r=0 ; r<16 ; r++ )
        {
            // One-digit names get two leading spaces, so "  R7" and "R12" are both four characters
            // wide and the labels line up.
            if ( r<=9 )
		reg[r] = new apparenceRegistreMot("  R" + r);
            else
		reg[r] = new apparenceRegistreMot("R" + r);
            
            middlePanel.add(reg[r]);
        }
    }
        
    /**
     * Stand-alone test that opens a fixed-size window holding one panel with the default title.
     */
    public static void main(String[] args)
    {
        Frame f = new Frame("Test pour 'apparenceUAL'");
        f.add(new apparenceUAL());
        f.addWindowListener(new pourEnFinir());
        f.pack();
        f.setResizable(false);
        f.setVisible(true);
    }
}
