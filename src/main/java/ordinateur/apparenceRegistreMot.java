package ordinateur;

import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// Cette classe définit un registre particulier sous sa forme graphique.
// Il contient aussi les méthodes pour les besoins de l'émulateur.
class apparenceRegistreMot extends Panel implements ActionListener {
  /**
   * These values index regModeButtonNames and set the order the mode button cycles through. They
   * must stay 0 to 6 with no gaps, matching nombreDeDisplayModes = 7.
   */
  public static final int    displayBinary = 0,
                             displayStatement = 1,
                             displayASCII = 2,
                             displayInt = 3,
                             displayFloat = 4,
                             displayHex = 5,
                             displayOctal = 6;
  private static final int    nombreDeDisplayModes = 7,
                              defDisplayMode = displayInt;

  // Définition des constantes de la classe.
  private static final Color  defNormalBackgroundColor = Color.white,
                              defNormalForegroundColor = Color.black,
                              defFlashyBackgroundColor = Color.yellow,
                              defFlashyForegroundColor = Color.blue;
  private static final String defRegDisplayValue = "00000000 00000000 00000000 00000000",
                              defRegName = "Un registre de mot",
                              regModeButtonNames[] = {
                                                      "BINAIRE",
                                                      "INSTRU ",
                                                      "   ASCII   ",
                                                      "ENTIER ",
                                                      "V.FLOT. ",
                                                      "  HEXA   ",
                                                      " OCTAL "
                                                      },
                              defDisplayModeName = regModeButtonNames[defDisplayMode],
                              defModifyButtonName = "MODIFIER";


  // Définition des attributs (display/affichage == écran).
  private         Label     regLabel;    // nom du Registre (unique caractéristique
                                         // graphique du registre).
  private         TextField regDisplay;  // Emplacement où le contenu du
                                         // registre sera affiché. On peut
                                         // l'éditer.
  private         Button    regDisplayModeButton; // Bouton pour changer la façon
                                         // dont l'affichage des 4 octets du
                                         // mot est fait.
  private         Button    regModifyButton; // Bouton pour transmettre les
                                         // donnés se trouvant dans le champ
                                         // 'regDisplay' aux octets du registre.
  private         int       displayMode = defDisplayMode;
  /**
   * The word is four bytes. All reads go through conversions.convOctetsToInt and related helpers.
   */
  private         byte[]    regOctets = {(byte)'B',(byte)'2',(byte)'1',(byte)0x0F };
  private         String    regDisplayValue = defRegDisplayValue;
  private         String    regName = defRegName;
  private         Color     normalBackgroundColor, normalForegroundColor,
                            flashyBackgroundColor, flashyForegroundColor;

  // Ceci est la méthode principale pour placer une valeur dans un
  // registre d'un composant. Si le registre n'est pas modifiable, la
  // transmission est ignorée.
  public void putReg(int intContent) {
    if ( regIsModifiable() ) {
      regOctets = conversions.convIntToOctets(intContent);
      updateRegDisplay();
    }
  }

  public int getRegValue() {
    return conversions.convOctetsToInt(regOctets);
  }

  // Change le mode d'affichage; un mode invalide ramène au mode par défaut.
  public void setDisplayMode(int modeDisplay) {
    // The display is not refreshed here, so the new mode appears only on the next put or button
    // action.
    if ( modeDisplay >= 0 && modeDisplay < nombreDeDisplayModes ) displayMode = modeDisplay;
    else displayMode = defDisplayMode;
  }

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

  private void updateRegDisplay(boolean useEffect) {
    // Cette méthode réaffiche le registre suite à une transmission qu'il
    // a reçue. Le paramètre 'useEffect' est 'true' si le 'flash' ('sleep()')
    // doit être atteint (algorithme plus lent).
    switch( displayMode ) {
      case displayBinary    :
        // Padded to 32 characters with '0'. Negative values already give 32 binary digits.
        regDisplayValue =
        normDisplayedValue(
                           Integer.toBinaryString(
                                                  conversions.convOctetsToInt(regOctets)
                                                  )
                          ,32
                          ,'0'
                          );
        break;
      case displayASCII     :
        regDisplayValue = conversions.convOctetsToASCII(regOctets);
        break;
      case displayStatement :
        // Shows the instruction decoded from the four bytes.
        regDisplayValue = String.valueOf(cU.decode(regOctets));
        break;
      case displayInt       :
        regDisplayValue = String.valueOf(conversions.convOctetsToInt(regOctets));
        break;
      case displayFloat     :
        regDisplayValue = String.valueOf(conversions.convOctetsToFloat(regOctets));
        break;
      // 8 hex digits cover 32 bits, e.g. -1 gives "ffffffff".
      case displayHex       :
        regDisplayValue =
        normDisplayedValue(
                           Integer.toHexString(
                                               conversions.convOctetsToInt(regOctets)
                                                )
                          ,8
                          ,'0'
                          );
        break;
      // 11 octal digits are needed for 32 bits (32/3 rounded up), e.g. -1 gives "37777777777".
      case displayOctal     :
        regDisplayValue =
        normDisplayedValue(
                           Integer.toOctalString(
                                                 conversions.convOctetsToInt(regOctets)
                                                 )
                          ,11
                          ,'0'
                          );
        break;
    }
    // The label is reset on every refresh because the mode may have changed through setDisplayMode
    // or the button.
    regDisplayModeButton.setLabel(regModeButtonNames[displayMode]);
    if ( !regDisplayModeButton.getLabel().equals(regModeButtonNames[displayMode]) )
      ecran.afficher("labels différents !");
    // Revalide la fenêtre entière pour tenir compte du nouveau libellé.
    Component root = regDisplayModeButton;
    // The labels have different widths. Invalidating the button and validating the topmost
    // container re-lays out the whole window; validating only this panel would leave the parents
    // at their old sizes.
    root.invalidate();
    while ( root.getParent() != null ) root = root.getParent();
    root.validate();
    regDisplay.setBackground(flashyBackgroundColor);
    regDisplay.setForeground(flashyForegroundColor);
    regDisplay.setText(regDisplayValue);
    if (useEffect) horloge.attendre();
    regDisplay.setBackground(normalBackgroundColor);
    regDisplay.setForeground(normalForegroundColor);
  }


  // Les Constructeurs.
  apparenceRegistreMot() { this(defRegName); }

  apparenceRegistreMot(String name) {
    this(name, null, defDisplayMode, defModifyButtonName,
         defNormalBackgroundColor, defNormalForegroundColor,
         defFlashyBackgroundColor, defFlashyForegroundColor);
  }

  apparenceRegistreMot(String name, byte[] octets, int modeDisplay, String buttonName,
               Color normalBkgColor, Color normalFrgColor,
               Color flashyBkgColor, Color flashyFrgColor) {
    regName = name;
    // Unlike setDisplayMode, the mode is not range-checked here. It must be 0 to 6, or the label
    // lookup below throws.
    displayMode = modeDisplay;
    // A null array keeps the default bytes.
    if (octets != null) regOctets = octets;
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
    regDisplayModeButton = new Button(regModeButtonNames[modeDisplay]);
    add(regDisplayModeButton);
    regDisplayModeButton.addActionListener(this);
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

    if ( source == regDisplayModeButton ) {
      // Cycles through the modes and wraps, e.g. from octal (6) back to binary (0).
      displayMode += 1;
      displayMode %= nombreDeDisplayModes;
      updateRegDisplay();
    }
    if ( source == regModifyButton || source == regDisplay ) {
      String strCurrentDisplay = regDisplay.getText();  // Le contenu actuel du registre.
      byte[] changedOctets; // Les nouveaux octets du champ de données.

      switch ( displayMode ) {
        case displayStatement :
          changedOctets = memoryStatement.convStatementToOctets(strCurrentDisplay);

          // null means the text could not be converted, and the register is left unchanged.
          if ( changedOctets != null ) {
            // A shorter result overwrites only the leading bytes and keeps the rest. With 2 bytes,
            // bytes 0 and 1 change and 2 and 3 stay. An equal or longer array replaces the word as
            // a whole.
            if ( changedOctets.length < regOctets.length ) {
              for ( int i = 0; i!= changedOctets.length; i++ )
                regOctets[i] = changedOctets[i];
            }
            else {
              regOctets = changedOctets;
            }
          }

          break;
        case displayASCII     :
          // Only exactly 4 characters are accepted, one per byte. Any other length is ignored.
          if (strCurrentDisplay.length() == 4)
            regOctets = conversions.convASCIIToOctets(strCurrentDisplay);
          break;
        case displayInt       :
        // Both try and catch end with break, so a parse failure leaves the bytes unchanged and
        // does not fall through to the float case.
        try
          { regOctets = conversions.convIntToOctets(Integer.parseInt(strCurrentDisplay)); break; }
        catch (Exception e)
          { break; }
        case displayFloat     :
        try
          { regOctets = conversions.convFloatToOctets(Float.valueOf(strCurrentDisplay)); break; }
        catch (Exception e)
          { break; }
        case displayHex       :
          // Only exactly 8 characters are accepted. They are parsed as a long because
          // Integer.parseInt rejects hex above 7fffffff.
          if (strCurrentDisplay.length() == 8)
            try
              {
                long a = Long.parseLong(strCurrentDisplay, 16);
                int b;
                // Values above Integer.MAX_VALUE are mapped to two's complement: "ffffffff" gives
                // 4294967295 - 4294967296 = -1, and "80000000" gives -2147483648.
                if (a > Integer.MAX_VALUE ) b = (int)(a - conversions.deuxExp32);
                else b = (int)a;
                regOctets = conversions.convIntToOctets(b); }
            catch (Exception e)
              { }
          break;
        // Input in binary or octal mode is ignored, and the field is only redrawn.
        case displayBinary    : // Non modifiable de cette façon.
        case displayOctal     :
        default               :
          break;
      }
      // Always redrawn, so rejected text is replaced by the current contents.
      updateRegDisplay();
    }
  }


  // Pour tester la classe.
  public static void main(String args[]) {
    Frame testReg         = new Frame("Test pour 'apparenceRegistreMot'");
    apparenceRegistreMot testApparence = new apparenceRegistreMot();

    testReg.add(testApparence);
    testReg.addWindowListener(new pourEnFinir());
    testReg.pack();
    testReg.setResizable(true);
    testReg.setVisible(true);

    // Successive puts without a pause between them, so only the flash delay separates the values
    // on screen.
    testApparence.putReg(1000);
    testApparence.putReg(2000);
    testApparence.putReg(3000);
    testApparence.putReg(4000);
    testApparence.putReg(5000);
  } // Fin de 'main'

  private static String normDisplayedValue(String source, int wantedLength, char padChar) {
    return conversions.normDisplayedValue(source, wantedLength, padChar);
  }
} // Fin de 'apparenceRegistreMot'
