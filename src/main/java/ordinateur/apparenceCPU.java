package ordinateur;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Component;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// L'unité centrale de l'ordinateur vue de façon graphique. On doit remarquer
// que les conversions des types primitifs <---> 'byte', etc. ne sont jamis
// effectuées par cette classe, mais par d'autres. Cette classe ne se préoccupe
// donc pas de savoir combien de types primitifs seront contenues dans ce qui est
// envoyé à la classe apparenceCPU pour emmagasinage dans une des parties de
// la mémoire ou dans un des registres de l'unité centrale.

class apparenceCPU extends Panel implements ActionListener {
  private    Label   titre;

  // Les boutons d'exécution
  private    Panel   upperPanel = new  Panel();
  private Button     loadButton = new Button("Charger"),
                     cycleButton = new Button("Ex.ins."),
                     execButton = new Button("Ex.pro."),
                     fastButton = new Button("Vite"),
                     slowButton = new Button("Lent"),
                     stopButton = new Button("Stop");
  private Label      stopLabel = new Label("Arrêt :");
  private TextField  stopText = new TextField(6);

  // Les composants de l'unité centrale : mémoire centrale, unité
  // arithmétique et logique, unité de contrôle.
  private apparenceCM  oCM;
  private apparenceUAL oUAL;
  private apparenceCU  oCU;

  apparenceCPU()                     { this("UNITE CENTRALE"); }
  apparenceCPU(String strNomUnité) {
    setLayout(new BorderLayout());
    add("North",upperPanel);
    titre = new  Label(strNomUnité);
    upperPanel.add(titre);

    upperPanel.add(loadButton);
    // Cycle and Exec stay disabled until Load has run.
    upperPanel.add(cycleButton); cycleButton.setEnabled(false);
    upperPanel.add(execButton);  execButton .setEnabled(false);
    upperPanel.add(fastButton);
    upperPanel.add(slowButton);
    upperPanel.add(stopButton);
    upperPanel.add(stopLabel);
    upperPanel.add(stopText);

    loadButton.addActionListener(this);
    cycleButton.addActionListener(this);
    execButton .addActionListener(this);
    fastButton .addActionListener(this);
    slowButton .addActionListener(this);
    stopButton .addActionListener(this);
    stopText   .addActionListener(this);

    // The subpanels come from the graphical* accessors instead of being built here. This panel
    // only places them.
    oCU  = graphicalCU .getApparenceCU();   add("West",oCU);
    oCM  = graphicalCM .getApparenceCM();   add("East",oCM);
    oUAL = graphicalUAL.getApparenceUAL(); add("South",oUAL);
  } // Fin des constructeurs.

  // Les éléments de contrôle.
  public void       actionPerformed(ActionEvent e) {
    // The cast holds because every source registered above is a Button or TextField.
    Component source = (Component)e.getSource();

    // Load disables itself, so this panel loads a program only once. Cycle and Exec are enabled
    // only after readProgram returns.
    if ( isLoadButton (source) ) { loadButton.setEnabled(false);
                                    graphicalCPU.readProgram();
                                  cycleButton.setEnabled(true);
                                     execButton.setEnabled(true); }
    // Cycle and Exec are disabled before running, so a second run cannot start from this panel
    // meanwhile. Apart from Load, only enableCycleAndExecButtons turns them back on.
    if ( isCycleButton(source) ) { cycleButton.setEnabled(false);
                                    execButton.setEnabled(false);
                                    graphicalCPU.performOneCycle(); }
    if (  isExecButton(source) ) { cycleButton.setEnabled(false);
                                    execButton.setEnabled(false);
                                    graphicalCPU.executeProgram(); }

    // Fast and Slow only change the flash duration used by the register displays.
    if ( isFastButton (source) ) parameters.decreaseFlashDuration();
    if ( isSlowButton (source) ) parameters.increaseFlashDuration();

    // Stop only raises the cPU.stop flag; nothing is halted directly here.
    if ( isStopButton (source) ) cPU.stop = true;

    // A TextField fires this when Enter is pressed. The field is then rewritten with getStopAdr(),
    // so it shows the stored value, which may differ from what was typed.
    if (   isStopText (source) ) {
      try {
        cPU.setStopAdr(Integer.parseInt(stopText.getText()));
        stopText.setText(String.valueOf(cPU.getStopAdr()));
      }
      catch (Exception exception) { cPU.resetStopAdr(); stopText.setText(""); }
    }
  } // Fin de apparenceCPU.actionPerformed

  /**
   * The only way, besides Load, to turn Cycle and Exec back on.
   */
  void enableCycleAndExecButtons() {
    cycleButton.setEnabled(true);
    execButton.setEnabled(true);
  }

  public int getCO() { return oCU.getCO();}
  public int getRAdr() { return oCM.getRAdr(); }
  public int getRIns() { return oCU.getRIns(); }
  public int getRMot() { return oCM.getRMot(); }
  public int getRegValue(int whichReg) {
    return( oUAL.getRegValue(whichReg) );
  }

  public           boolean isCycleButton(Component source) {
    return ( source == cycleButton ) ? true : false;
  }

  public           boolean isExecButton(Component source) {
    return ( source == execButton ) ? true : false;
  }

  public           boolean isFastButton(Component source) {
    return ( source == fastButton ) ? true : false;
  }

  public           boolean isLoadButton(Component source) {
    return ( source == loadButton ) ? true : false;
  }

  public           boolean isSlowButton(Component source) {
    return ( source == slowButton ) ? true : false;
  }

  public           boolean isStopButton(Component source) {
    return ( source == stopButton ) ? true : false;
  }

  public           boolean isStopText(Component source) {
    return ( source == stopText ) ? true : false;
  }

  /**
   * Locks every register field and the memory buttons in the three subpanels. Emulator put calls
   * are unaffected.
   */
  public void       lockRegisters() {
    oCM.lockRegisters();
    oUAL.lockRegisters();
    oCU.lockRegisters();
  }

  public void       unLockRegisters() {
    oCM.unLockRegisters();
    oUAL.unLockRegisters();
    oCU.unLockRegisters();
  }

}// Fin de 'apparenceCPU'
