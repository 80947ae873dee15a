/*
 * Shows a memory unit as an AWT panel, with a title, an address register, a word register and read
 * and write buttons placed by BorderLayout. The panel listens to both buttons. Reading sends its
 * address to cM, calls cM.getMot, then copies cM's word register into its own. Writing sends both
 * address and word before calling cM.putMot. lockRegisters and unLockRegisters switch the buttons
 * and register editing together.
 */
package ordinateur;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// Cette classe définit l'unité mémoire sous sa forme grahique.

class apparenceCM extends Panel implements ActionListener {
  private apparenceRegistreMot    rMot;
  private apparenceRegistreAdr    rAdr;
  private Label                   titre;
  private Button                  readButton = new Button("Lire"),
                                  writeButton = new Button("Ecrire");

  // Manipulation de la mémoire emmagasinée dans la classe "regitreMot".
  public void setRMotDisplayMode(int intDisplayMode) {
    rMot.setDisplayMode(intDisplayMode);
  }

  public void putRMot(int intContent) { rMot.putReg(intContent); }
  public void putRAdr(int intContent) { rAdr.putReg(intContent); }

  public int getRMot() { return rMot.getRegValue(); }
  public int getRAdr() { return rAdr.getRegValue(); }

  /**
   * Stops changes from the interface only: both buttons and both register fields are disabled,
   * while putRMot and putRAdr still update the registers.
   */
  public void lockRegisters() {
    rMot.lockRegister();
    rAdr.lockRegister();
    readButton.setEnabled(false);
    writeButton.setEnabled(false);
  }

  public void unLockRegisters() {
    rMot.unLockRegister();
    rAdr.unLockRegister();
    readButton.setEnabled(true);
    writeButton.setEnabled(true);
  }

  // Lecture ou écriture d'un mot en mémoire centrale selon le bouton activé.
  public void actionPerformed(ActionEvent event) {
    Object source = event.getSource();

    if ( source == readButton ) {
      // The panel's address must be given to cM before getMot runs, and cM's word register is read
      // only after it.
      cM.putRAdr(getRAdr());
      cM.getMot();
      putRMot(cM.getRMot());
    }

    if ( source == writeButton ) {
      cM.putRAdr(getRAdr());
      cM.putRMot(getRMot());
      cM.putMot();
    }
  }

  // Les constructeurs.
  apparenceCM() { this("Mémoire centrale", "RMot", "Registre d'Adresse"); }

  apparenceCM(String strTitle, String strNomRMot, String strNomRAdr) {
    setLayout(new BorderLayout());
    titre = new Label(strTitle);
    add("North", titre);
    add("East",readButton );
    readButton.addActionListener(this);
    rAdr  = new apparenceRegistreAdr(strNomRAdr); add("Center",  rAdr );
    add("West", writeButton);
    writeButton.addActionListener(this);
    rMot  = new apparenceRegistreMot(strNomRMot); add("South", rMot);
  } // Fin des constructeurs


  // Pour tester la classe.
  public static void main(String args[]) {
    Frame testCM = new Frame("Test pour 'apparenceCM'");
    // The default constructor supplies the title and both register names; pack then fixes the
    // frame at their preferred size.
    testCM.add(new apparenceCM());
    testCM.addWindowListener(new pourEnFinir());
    testCM.pack();
    testCM.setResizable(false);
    testCM.setVisible(true);
  } // Fin de 'main'

} // Fin de 'apparenceCM'
