/*
 * Holds the flash duration and the number of cycles as static settings, starting from inherited
 * defaults; each change doubles or halves a value and clamps it to its limits.
 */
package ordinateur;

class parameters
 extends defaultParameters
{
 private static long flashDuration=defaultFlashDuration;
 private static long minFlashDuration=0, maxFlashDuration=5000;
 private static int numberOfCycles=defaultNumberOfCycles,
   minNumberOfCycles=1, maxNumberOfCycles=1000000;
 private parameters() {}; // not called
 /**
  * This is not clamped to minFlashDuration, so repeated calls reach 0, and 0 stays 0.
  */
 public static void decreaseFlashDuration()
 { flashDuration=flashDuration/2; }
 public static void decreaseNumberOfCycles()
 { numberOfCycles=numberOfCycles/2;
   if (numberOfCycles<minNumberOfCycles)
   numberOfCycles=minNumberOfCycles;
 }
 public static long flashDuration()
 { return flashDuration; }
 public static void increaseFlashDuration()
 { flashDuration=flashDuration*2+1;
   if (flashDuration>maxFlashDuration)
   {
     flashDuration=maxFlashDuration;
   }
 }
 public static void increaseNumberOfCycles()
 { numberOfCycles=numberOfCycles*2;
   if (numberOfCycles>maxNumberOfCycles)
   {
     numberOfCycles=maxNumberOfCycles;
   }
 }
 public static int numberOfCycles()
 { return numberOfCycles; }
} // parameters
