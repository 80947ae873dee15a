/*
 * Holds default constants: a limit of one million cycles and a flash duration of zero.
 */
package ordinateur;

abstract class defaultParameters
{
    public static final int  defaultNumberOfCycles = 1000000;
    
    public static final long defaultFlashDuration = 0L;
}
