package ordinateur;

/**
 * A decoded statement: operation code cOP and register numbers i and j. The short form "OP i, j"
 * takes two bytes, the long form "OP i, alpha(j)" four.
 */
public abstract class statement
{
    protected int    cOP;
    protected int    i;
    protected int    j;

    public statement(int cOP, int i, int j)
    {
        this.cOP = cOP;
        this.i = i;
        this.j = j;
    }

    // Operation codes and their mnemonics, in the same order; the long forms come last.
    private static final int[]    codes = {
        0x01, 0x10, 0x11, 0x12, 0x13, 0x20, 0x21, 0x22, 0x23, 0x30, 0x31,
        0x18, 0x19, 0x1a, 0x1b, 0x40, 0x41, 0x42, 0x43, 0x48, 0x49,
        0x50, 0x51, 0x52, 0x53, 0x54, 0x55, 0x60, 0x61, 0x62, 0x63, 0x64, 0x65, 0x70, 0x71 };
    private static final String[] symbs = {
        "STOP", "ADD", "SUB", "MUL", "DIV", "ADDF", "SUBF", "MULF", "DIVF", "CMP", "CMPF",
        "ADDV", "SUBV", "MULV", "DIVV", "LDW", "LDB", "LDV", "LDN", "STW", "STB",
        "JGT", "JGE", "JLT", "JLE", "JEQ", "JNE", "JEQZ", "JGTZ", "JLTZ", "JNEZ", "JLEZ", "JGEZ",
        "JUMP", "JOV" };
    private static final int      firstLong = 11;

    private static int    index(int cop)
    {
        for (int k = 0; k != codes.length; k++)
            if (codes[k] == cop)
                return k;
        return -1;
    }

    /**
     * True for the long form; unknown codes have the short form.
     */
    public static boolean    isLong(int cop)
    {
        return index(cop) >= firstLong;
    }

    /**
     * The operation code of a mnemonic, or -1 when there is none.
     */
    public static int    intCOP(String s)
    {
        for (int k = 0; k != symbs.length; k++)
            if (symbs[k].equals(s))
                return codes[k];
        return -1;
    }

    /**
     * The mnemonic of an operation code, or "" when there is none.
     */
    public static String    symbCOP(int cop)
    {
        int k = index(cop);
        return ( k == -1 ? "" : symbs[k] );
    }

    public void    execute()
    {
        uAL.getRI(i);
        uAL.getRJ(j);
        stepTwo();
        stepThree();
    }

    abstract void    stepTwo();

    public abstract void    showRegs();

    /**
     * Writes rI back to Ri (and the remainder of a division to Ri+1), then moves CO past this
     * statement.
     */
    void    stepThree()
    {
        uAL.putRI(i);
        // A zero divisor sets only the overflow indicator, so Ri+1 keeps its value.
        if ((cOP == 0x13 || cOP == 0x1b) && uAL.rJ() != 0)
            uAL.putRIPlus1(i);
        cU.putCO(cU.getCO() + ( isLong(cOP) ? 4 : 2 ));
    }

    public String   toString()
    {
        String s = symbCOP(cOP);
        // Pads the mnemonic to four chars, as longStatement does, so the output reads "SYM  i, j".
        while (s.length() < 4)
            s += " ";
        return s + " " + i + ", " + j;
    }
}
