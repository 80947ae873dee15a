/*
 * Loads statements straight into cM, sets registers through uAL and runs one cU cycle at a time,
 * checking CO and the registers after each: decoding of both forms, conditional jumps, overflow,
 * division with remainder, and loads and stores.
 */
package ordinateur;

import static org.junit.Assert.*;

import org.junit.Test;

public class reglesTest
{
    /**
     * Loads statement lines into memory as cPU.main does; the first one gives CO.
     */
    private static void    charger(String... lignes)
    {
        // Each correct line's bytes go to cM from its address on.
        for (String ligne : lignes)
        {
            memoryStatement ms = new memoryStatement(ligne);
            assertTrue(ms.toString(), ms.correct);
            for (int k = 0; k != ms.octet.length; k++)
                cM.putOctet(ms.adr + k, ms.octet[k]);
        }
        // CO starts at the first line's address.
        cU.putCO(new memoryStatement(lignes[0]).adr);
    }

    private static void    cycle(int coAttendu)
    {
        cU.performOneCycle();
        assertEquals(coAttendu, cU.getCO());
    }

    @Test
    public void    lesDeuxFormesSeChargentEtSeDecodent()
    {
        charger("100     ADD   1, 2", "102     LDW   3, 1000  (4)");
        // decode shows a long form with its index register in brackets, and encoding that text
        // again gives back the same bytes.
        assertEquals("ADD  1, 2", cU.decode(cM.getOctets(100)).toString());
        assertEquals("LDW  3, 1000(4)", cU.decode(cM.getOctets(102)).toString());
        assertArrayEquals(new byte[] { 0x10, 0x12 }, memoryStatement.convStatementToOctets("ADD  1, 2"));
        assertArrayEquals(cM.getOctets(102), memoryStatement.convStatementToOctets("LDW  3, 1000(4)"));
        assertNull(memoryStatement.convStatementToOctets("AB"));
        // A long form without its (j) part, an alpha over 16 bits or a register over 15 gives
        // null; 4294968296 is 2^32 + 1000, so it must not wrap to 1000.
        assertNull(memoryStatement.convStatementToOctets("LDW  3, 1000"));
        assertNull(memoryStatement.convStatementToOctets("LDW  3, 70000(4)"));
        assertNull(memoryStatement.convStatementToOctets("LDW  3, 4294968296(4)"));
        assertNull(memoryStatement.convStatementToOctets("ADD  1, 16"));

        uAL.putReg(1, 5); uAL.putReg(2, 7); uAL.putReg(4, 8); cM.putMot(1008, 99);
        // ADD makes R1 5 + 7 = 12, and CO moves by 2 for the short form.
        cycle(102);
        assertEquals(12, uAL.getReg(1));
        // LDW 3, 1000(4) reads the word at 1000 + R4 = 1008, so R3 gets 99 and CO moves by 4.
        cycle(106);
        assertEquals(99, uAL.getReg(3));
        // a code that is no statement does nothing but move CO
        cM.putMot(106, 0);
        cycle(108);
        // Code 0 has no mnemonic, so the text starts with four pad spaces, and isLong is false,
        // which moved CO from 106 to 108.
        assertEquals("     0, 0", cU.decode().toString());
        assertEquals(12, uAL.getReg(1));
    }

    @Test
    public void    sautsConditionnels()
    {
        charger("200     CMP   1, 2", "202     JGT   3, 300", "206     JLE   3, 300",
                "300     JEQZ  4, 400", "400     JNEZ  4, 500", "404     JUMP  0, 10    (5)");
        uAL.putReg(1, 3); uAL.putReg(2, 5); uAL.putReg(3, 77); uAL.putReg(4, 0); uAL.putReg(5, 600);
        cycle(202);
        // 3 is not greater than 5, so JGT falls through and R3 keeps 77.
        cycle(206);
        assertEquals(77, uAL.getReg(3));
        // The taken JLE leaves the next statement's address, 206 + 4 = 210, in R3.
        cycle(300);
        assertEquals(210, uAL.getReg(3));
        // JEQZ and JNEZ test R4 itself, here 0, and leave it unchanged; JNEZ then falls through to
        // 404.
        cycle(400);
        assertEquals(0, uAL.getReg(4));
        cycle(404);
        // JUMP adds R5 to 10, so CO becomes 610.
        cycle(610);
        assertEquals(0, uAL.getReg(0));
    }

    @Test
    public void    depassementEtJOV()
    {
        charger("100     ADD   1, 2", "102     JOV   6, 200", "200     JOV   0, 300",
                "204     DIV   1, 3", "206     JOV   0, 300", "300     MULF  4, 4");
        uAL.putReg(1, Integer.MAX_VALUE); uAL.putReg(2, 1); uAL.putReg(3, 0);
        // MAX_VALUE + 1 wraps to MIN_VALUE and sets the overflow indicator.
        cycle(102);
        assertEquals(Integer.MIN_VALUE, uAL.getReg(1));
        assertTrue(uAL.getIOV());
        // The taken JOV stores 102 + 4 = 106 in R6 and clears the indicator.
        cycle(200);
        assertEquals(106, uAL.getReg(6));
        assertFalse(uAL.getIOV());
        // With the indicator cleared, the JOV at 200 falls through to 204, and DIV by zero leaves
        // R1 and R2 as they were.
        cycle(204);
        cycle(206);
        assertEquals(Integer.MIN_VALUE, uAL.getReg(1));
        assertEquals(1, uAL.getReg(2));
        // The zero divisor set the indicator, so this JOV jumps to 300.
        cycle(300);
        uAL.putReg(4, conversions.convFloatToInt(3e38F));
        // 3e38 squared is beyond the float range, so MULF sets the indicator.
        cycle(302);
        assertTrue(uAL.getIOV());
    }

    @Test
    public void    divisionEtReste()
    {
        charger("100     DIV   1, 2", "102     DIVV 15, 4");
        uAL.putReg(1, -7); uAL.putReg(2, 2); uAL.putReg(15, 9);
        // -7 / 2 gives -3 with remainder -1, which goes to R2.
        cycle(102);
        assertEquals(-3, uAL.getReg(1));
        assertEquals(-1, uAL.getReg(2));
        // DIVV divides R15 by 4: 9 gives 2, and the remainder 1 lands in register 15 + 1, read
        // back as R0.
        cycle(106);
        assertEquals(2, uAL.getReg(15));
        assertEquals(1, uAL.getReg(0));
    }

    @Test
    public void    chargementsEtRangements()
    {
        charger("100     LDB   1, 1000", "104     STB   1, 1004", "108     LDN   2, 996   (3)",
                "112     STW   2, 4     (3)", "116     LDV   5, 3     (3)");
        cM.putMot(1000, 0x11223344); cM.putMot(1004, 0x55667788);
        uAL.putReg(1, 0xAABBCCDD); uAL.putReg(3, 1000);
        // LDB replaces only R1's low byte with the byte at 1000, 0x11, the word's first byte.
        cycle(104);
        assertEquals(0xAABBCC11, uAL.getReg(1));
        // STB writes R1's low byte, 0x11, as the first byte of the word at 1004.
        cycle(108);
        assertEquals(0x11667788, cM.getMot(1004));
        // LDN loads the negated address, -(996 + R3) = -1996.
        cycle(112);
        assertEquals(-1996, uAL.getReg(2));
        // STW stores R2 at 4 + R3 = 1004.
        cycle(116);
        assertEquals(-1996, cM.getMot(1004));
        // LDV loads the address itself, 3 + R3 = 1003.
        cycle(120);
        assertEquals(1003, uAL.getReg(5));
    }
}
