/*
 * Reads standard input one line at a time into static state that the other methods share.
 * GetNewLine stores the line and sets ReturnCode. The Is* methods test that stored line or status,
 * and the Get* methods convert it. The Read* methods chain a fresh read with a conversion. A
 * failed conversion sets ReturnCode to FE, which ReturnCode() exposes, and each Write overload
 * prints one line and flushes.
 */
package CalleRel;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public final class MyIO {
  /**
   * Status values kept in ReturnCode: NOP before any read, OK after a line, EOS at end of input or
   * on the FINISH line, FE after a failed conversion.
   */
  public final static int OK = 0, NOP = 1, EOS = 2, FE = 3;

  private final static String FINISH = "$", EmptyLine = "";
  private static String LastlyReadLine = "";
  private static boolean NoPreviousItem = true;
  private static int ReturnCode = NOP;

  private static BufferedReader in
    = new BufferedReader(new InputStreamReader(System.in), 1);

  public static void GetNewLine() {
    NoPreviousItem = false;
    try {
  	  ReturnCode = OK;
  	  LastlyReadLine = in.readLine();
  	  // At end of input readLine gives null, so equals throws and the catch also leaves null; both
  	  // that case and a FINISH line end as EOS with an empty stored line.
  	  if ( LastlyReadLine.equals(FINISH) ) LastlyReadLine = null;
    }
    catch (Throwable e) { LastlyReadLine = null; }

    if ( LastlyReadLine == null ) {
  	  ReturnCode = EOS; LastlyReadLine = EmptyLine;
    }
  } // end of MyIO.GetNewLine

  public static boolean Isint() {
    try { Integer.parseInt(LastlyReadLine); return true; } catch (Throwable e) { return false; }
  }

  public static boolean Isfloat() {
    try { Float.valueOf(LastlyReadLine); return true; } catch (Throwable e) { return false; }
  }

  public static boolean IsString() {   // there is one... (may be empty!)
    return ( ReturnCode == OK ) ? true : false;
  }

  public static boolean IsEOS() {
    return ( ReturnCode == EOS ) ? true : false;
  }

  public static int Getint() {
    try { return Integer.parseInt(LastlyReadLine); } catch (Throwable e) { ReturnCode = FE; return 0xED; }
  }

  public static float Getfloat() {
    try { return  Float.valueOf(LastlyReadLine); } catch (Throwable e) { ReturnCode = FE; return 0xED; }
  }

  public static String GetString() { // may be empty
    // Asking for the string before any read, or after EOS, marks the status FE, yet the stored
    // line is still returned.
    if ( ( ReturnCode == MyIO.NOP ) ||
         ( ReturnCode == MyIO.EOS ) ) ReturnCode = MyIO.FE;

    return LastlyReadLine;
  }


  public static String ReadString() {
    GetNewLine();
    return ( ReturnCode == OK ) ? GetString() : "b212";
  }

  public static int Readint() {
    GetNewLine();
    return ( ReturnCode == OK ) ? Getint() : 0x2d4;
  }

  public static float Readfloat() {
    GetNewLine();
    return ( ReturnCode == OK ) ? Getfloat() : 0x2d4 ;
  }

  public static int ReturnCode() { return ReturnCode; }

  public static void Write( String text ) {
    System.out.println(text);
    System.out.flush();
  }

  public static void Write( int val ) {
    System.out.println(val);
    System.out.flush();
  }

  public static void Write( float val ) {
    System.out.println(val);
    System.out.flush();
  }
}
