package ordinateur;

import java.awt.Button;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// Cette classe définit un registre particulier sous sa forme graphique.
// Il contient aussi les méthodes pour les besoins de l'émulateur.
class apparenceRegistreAdr extends Panel implements ActionListener {

  // Définition des constantes de la classe.
  private static final Color  defNormalBackgroundColor = Color.lightGray,
                              defNormalForegroundColor = Color.black,
                              defFlashyBackgroundColor = Color.yellow,
                              defFlashyForegroundColor = Color.blue;
  private static final String defRegName = "Un registre d'adresse",
                              defModifyButtonName = "MODIFIER";


  // Définition des attributs (display/affichage == écran).
  private         Label     regLabel;    // nom du Registre (unique caractéristique
                                         // graphique du registre).
  private         TextField regDisplay;  // Emplacement où le contenu du
                                         // registre sera affiché. On peut
                                         // l'éditer.
  private         Button    regModifyButton; // Bouton pour transmettre les
                                         // donnés se trouvant dans le champ
                                         // 'regDisplay' au registre.
  private         int       regValue;
  private         String    regName = defRegName;
  private         Color     normalBackgroundColor, normalForegroundColor,
                            flashyBackgroundColor, flashyForegroundColor;

  // Les configurations d'un registre se font lors de sa création. Ainsi
  // les composants et l'apparence du registre sont retenus jusqu'à sa
  // destruction. Aucune méthode n'a besoin d'être définie à cet effet.

  // Ceci est la méthode principale pour placer une valeur dans un
  // registre d'un composant. La valeur est normalisée en adresse valide
  // de la mémoire centrale avant d'être affichée.
  public void putReg(int newValue) {
    // regValue only holds normalized values after a putReg call. The value given to the
    // constructor is stored without this step.
    regValue = cM.normAdr(newValue);
    updateRegDisplay();
  }

  public int getRegValue() { return regValue; }

  // Méthode pour empêcher de modifier le registre depuis l'interface
  // (bouton et champ d'affichage). Les méthodes 'put' restent utilisables
  // par l'émulateur.
  public void lockRegister() {
    regModifyButton.setEnabled(false);
    regDisplay.setEditable(false);
  }

  public void unLockRegister() {
    regModifyButton.setEnabled(true);
    regDisplay.setEditable(true);
  }

  public boolean regIsModifiable() { return true; }

  private void updateRegDisplay() {
    // Cette méthode réaffiche le registre suite à une transmission qu'il
    // a reçue, avec le 'flash' ('sleep()').
    updateRegDisplay(true);
  }

  /**
   * The flashy colors stay on for the whole horloge.attendre wait, and the normal colors return
   * only after it. Without useEffect, the color change is not visible.
   */
  private void updateRegDisplay(boolean useEffect) {
    // Cette méthode réaffiche le registre suite à une transmission qu'il
    // a reçue. Le paramètre 'useEffect' est 'true' si le 'flash' ('sleep()')
    // doit être atteint (algorithme plus lent).
    regDisplay.setBackground(flashyBackgroundColor);
    regDisplay.setForeground(flashyForegroundColor);
    regDisplay.setText(String.valueOf(regValue));
    if (useEffect) horloge.attendre();
    regDisplay.setBackground(normalBackgroundColor);
    regDisplay.setForeground(normalForegroundColor);
  }


  // Les Constructeurs.
  apparenceRegistreAdr() { this(defRegName); }

  apparenceRegistreAdr(String name) {
    // With the default constructor and this one, the register starts at 2000.
    this(name, 2000, defModifyButtonName,
         defNormalBackgroundColor, defNormalForegroundColor,
         defFlashyBackgroundColor, defFlashyForegroundColor);
  }

  apparenceRegistreAdr(String name,
               int value, String buttonName,
               Color normalBkgColor, Color normalFrgColor,
               Color flashyBkgColor, Color flashyFrgColor) {
    regName = name;
    regValue = value;
    normalBackgroundColor = normalBkgColor;
    normalForegroundColor = normalFrgColor;
    flashyBackgroundColor = flashyBkgColor;
    flashyForegroundColor = flashyFrgColor;
    setLayout(new FlowLayout());
    regLabel = new Label(name);
    add(regLabel);
    regDisplay = new TextField(15);
    add(regDisplay);
    regDisplay.addActionListener(this);
    regModifyButton = new Button(buttonName);
    add(regModifyButton); regModifyButton.addActionListener(this);
    // Initial display without the flash, so building the panel does not wait.
    updateRegDisplay(false);
  } // Fin des constructeurs

  // La méthode invoquée lors d'une activation quelconque(quand une
  // chaîne de caractères est passée au menu interactif)
  // du composant.
  public void actionPerformed(ActionEvent event) {
    Object source = event.getSource();

    // Fires on the Modify button or on Enter in the field.
    if ( source == regModifyButton || source == regDisplay ) {
      String strCurrentDisplay = regDisplay.getText();  // Le contenu actuel du registre.
      int intNouveauAdr;

      try {
        intNouveauAdr = Integer.parseInt(strCurrentDisplay);
      }
      catch (Exception e) { intNouveauAdr = regValue; }
      // Always called, even after a parse failure. The value is normalized again and the field is
      // rewritten with a flash, so bad text is replaced on screen.
      putReg(intNouveauAdr);
    }
  }


  // Pour tester la classe.
  public static void main(String args[]) {
    Frame testRA         = new Frame("Test pour 'apparenceRegistreAdr'");
    apparenceRegistreAdr testApparence = new apparenceRegistreAdr();

    testRA.add(testApparence);
    testRA.addWindowListener(new pourEnFinir());
    testRA.pack();
    testRA.setResizable(false);
    testRA.setVisible(true);

    // Each key press alternates between a small and a large address, so the normalization by
    // putReg can be seen.
    clavier.attendreUneFrappe();
    testApparence.putReg(150);
    clavier.attendreUneFrappe();
    testApparence.putReg(1000000);
    clavier.attendreUneFrappe();
    testApparence.putReg(150);
    clavier.attendreUneFrappe();
    testApparence.putReg(1000000);
    clavier.attendreUneFrappe();
    testApparence.putReg(150);
    clavier.attendreUneFrappe();
    testApparence.putReg(1000000);

    clavier.attendreUneFrappe();
    testApparence.putReg(150);
    clavier.attendreUneFrappe();
    testApparence.putReg(1000000);
  } // Fin de 'main'
} // Fin de 'apparenceRegistreAdr'
