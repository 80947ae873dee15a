package ordinateur;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;

// class définit l'unité de controle sous sa forme grahique.

class apparenceCU extends Panel {
  /**
   * rIns is a word register with display modes. cO is an address register, so putCO normalizes its
   * value before showing it.
   */
  private apparenceRegistreMot    rIns;
                                  // Registre d'instructions.
  private apparenceRegistreAdr    cO;
                                  // Compteur ordinal.
  private Label                   titre;

  // Manipulation du registre d'instructions emmagasinée
  // dans la classe "registreMot".
  public void setRInsDisplayMode(int intDisplayMode) {
    rIns.setDisplayMode(intDisplayMode);
  }

  public void putRIns(int intContent) { rIns.putReg(intContent); }
  public void putCO (int intContent) {  cO.putReg(intContent); }

  public int getRIns() { return rIns.getRegValue(); }
  public int getCO () { return  cO.getRegValue(); }

  /**
   * Locking only makes the fields read-only and disables the Modify buttons. putRIns and putCO
   * still work.
   */
  public void lockRegisters() {
    rIns.lockRegister();
    cO.lockRegister();
  }

  public void unLockRegisters() {
    rIns.unLockRegister();
    cO .unLockRegister();
  }


  // Les constructeurs.
  apparenceCU() { this("Unité de Controle", "RInstr", "Compteur ordinal"); }

  /**
   * Address counter in Center, instruction register in South.
   */
  apparenceCU(String strTitle, String strNomRIns, String strNomCO) {
    setLayout(new BorderLayout());
    titre = new Label(strTitle);
    add("North", titre);
    cO   = new apparenceRegistreAdr(strNomCO);  add("Center",  cO );
    rIns = new apparenceRegistreMot(strNomRIns); add("South", rIns);
  } // Fin des constructeurs


  // Pour tester la classe.
  public static void main(String args[]) {
    Frame testCU = new Frame("Test pour 'apparenceCU'");
    testCU.add(new apparenceCU());
    testCU.addWindowListener(new pourEnFinir());
    testCU.pack();
    testCU.setResizable(false);
    testCU.setVisible(true);
  } // Fin de 'main'

} // Fin de 'apparenceCU'
