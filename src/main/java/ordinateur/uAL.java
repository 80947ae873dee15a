/*
 * Models the arithmetic unit as static state: sixteen integer registers, operand latches rI and
 * rJ, a remainder latch, an overflow flag and a comparison result. Operands are loaded with
 * getRI/getRJ or set directly, an operation works on the latches, and putRI/putRIPlus1 copy
 * results back to registers. Float operations convert rI and rJ to floats through conversions and
 * store the float result back in rI as an int.
 */
package ordinateur;

public class uAL
{
  private static int[] reg=new int[16]; // R0 to R15

  private static int rI, rIPlus1, rJ;
  private static float rIF,rJF;
  /**
   * iOV is sticky: operations only ever set it to true, and only resetIOV clears it.
   */
  private static boolean iOV=false;
  
   public static int rI()
   { return rI; }
   public static int rJ()
   { return rJ; }
   public static void setRI(int i)
   { rI=i; }
   public static void setRJ(int j)
   { rJ=j; }
  
  static boolean getIOV() { return iOV; }
  static void resetIOV() { iOV=false; }
  
  private static char iCOMP='=';
  
  static char getICOMP() { return iCOMP; }


  public static final long MAXINT=Integer.MAX_VALUE;
  public static final long MININT=Integer.MIN_VALUE;


  public static void putReg(int i, int value) { reg[i]=value; }
  public static int getReg(int i) { return reg[i]; }
  
  public static void putRI(int i)
  { reg[i]=rI; }
  public static void putRIPlus1(int i)
  { reg[(i+1)%16]=rIPlus1; }
  public static void getRI(int i) { rI=reg[i]; }
  public static void getRJ(int j) { rJ=reg[j]; }

  
  private static void checkOVFL(long temp)
 { if (temp>MAXINT)
    iOV=true;
   else if (temp<MININT)
         iOV=true;
 }

  
  public static void addInt()
 { 
    // The sum is computed in long so it cannot wrap before the check; for example, MAXINT+1 gives
    // 2147483648, which sets iOV while rI wraps to -2147483648.
    checkOVFL((long)rI+rJ);
    rI+=rJ;
 } //addInt
  
  public static void subInt()
 {
   checkOVFL((long)rI-rJ);
   rI-=rJ;
 } //subInt
  
  public static void mulInt()
 {
   checkOVFL((long)rI*rJ);
   rI*=rJ;
 } //mulInt
  
  /**
   * Division by zero leaves rI and the remainder latch unchanged and only sets iOV.
   */
  public static void divInt()
 { if (rJ!=0)
   { 
    int quot=rI/rJ;
    rIPlus1=rI%rJ;
    rI=quot;
   }
   else { iOV=true; }
 } //divInt

  
  public static void compInt()
 {
   if (rI<rJ) iCOMP='<';
   else if (rI>rJ) iCOMP='>';
        else iCOMP='=';
 }
  
  public static final double MAXFLOAT=Float.MAX_VALUE;
  /**
   * 2^-150 is half of the smallest positive float, 2^-149, so a nonzero result below it counts as
   * an underflow.
   */
  public static final double MINFLOAT=Math.pow(2,-150);

  
  private static void checkOVFL(double temp)
 { 
    if (Math.abs(temp) > MAXFLOAT)
    iOV=true;
    else if (temp!=0)
         { if (Math.abs(temp) < MINFLOAT)
           iOV=true;
         } // else if == 0
 }

  
  public static void addFloat()
 { rIF=conversions.convIntToFloat(rI);
   rJF=conversions.convIntToFloat(rJ);
    checkOVFL((double)rIF+rJF);
    rIF+=rJF;
    rI=conversions.convFloatToInt(rIF);
  
 } //addFloat
  
  public static void subFloat()
 {
    rIF=conversions.convIntToFloat(rI);
   rJF=conversions.convIntToFloat(rJ);
    checkOVFL((double)rIF-rJF);
    rIF-=rJF;
    rI=conversions.convFloatToInt(rIF);
 } //subFloat
  
  public static void mulFloat()
 {
    rIF=conversions.convIntToFloat(rI);
   rJF=conversions.convIntToFloat(rJ);
    checkOVFL((double)rIF*rJF);
    rIF*=rJF;
    rI=conversions.convFloatToInt(rIF);
 } //mulFloat
  
  public static void divFloat()
 {
    rIF=conversions.convIntToFloat(rI);
   rJF=conversions.convIntToFloat(rJ);
    checkOVFL((double)rIF/rJF);
    rIF/=rJF;
    rI=conversions.convFloatToInt(rIF);
 } //divFloat

  public static void compFloat()
 { 
   rIF=conversions.convIntToFloat(rI);
   rJF=conversions.convIntToFloat(rJ);
    if (rIF<rJF)
    iCOMP='<';
    else if (rIF>rJF)
          iCOMP='>';
         else iCOMP='=';
 }

} //uAL
