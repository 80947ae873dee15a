package ordinateur;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * pourEnFinir exits the program when all windows have been
 * closed, and keeps it running while some windows are still open
 */
class pourEnFinir
  extends WindowAdapter
{
 /**
  * Counts live instances, so there must be exactly one instance per window. The program exits when
  * the last one closes.
  */
 static int nbr=0;
 pourEnFinir() { nbr++; }
 public void windowClosing(WindowEvent e)
 { e.getWindow().dispose();
   nbr=nbr-1;
   if (nbr==0)
   System.exit(0);
 } // windowClosing
} // class pourEnFinir
