package ordinateur;

/**
 * this class represents a full memory statement, as found in the computer memory
 */

public class memoryStatement
{ public static final int lzadr=8, lzCOP=4, lzCOPb=3, lzi=5, 
	lzalpha=6, lzj=4, lzcmts=36, lzval=51, lztot=63;
  /**
   * These scratch buffers and the results below are static, so every instance and
   * convStatementToOctets share them; each one is refilled before it is read.
   */
  private static char[] zadr=new char[lzadr],
			zCOP=new char[lzCOP], zCOPb=new char[lzCOPb],
                        zi=new char[lzi], zalpha=new char[lzalpha],
                        zj=new char[lzj], zval=new char[lzval],
			zcmts=new char[lzcmts], line=new char[lztot];
  /**
   * res is written by parseAdr and parseRegNum and must be read before the next call to either.
   */
  private static int res, cOP, ri, rj, alpha;

  private static String ErrMsg="| Bad syntax !";
	// this is the default message, shown when an error is detected
	// but no specialized message has been defined

  public int adr=-1;
	//adr is the address in memory (-1 means that the instruction does
	// not yet have one)

  public byte[] octet;
	// octet holds the encoded statement

  public boolean correct=true;
	//set to false on an irrecoverable error in the instruction
	//being analysed

  public String msg=ErrMsg;
  public String insf="erreur d'initialisation ! ";
        
  /**
   * Column layout of line: 0-7 address, 8-11 opcode, 12-16 ri; then either rj in 17-20, or alpha
   * in 17-22 and (rj) in 23-26. A LIT value takes 12-62.
   */
  private int positionOfError=-1;
 	// this is the index in the line of the first error detected when
	// trying to translate a statement into a byte array;
	// if > = 8, then it is not an address error; otherwise it is
        // an address error

  private String showPositionOfError() // called by toString
 { String s="\n";
   // The dashes put the caret under column positionOfError of the echoed line; if that is still -1
   // the caret sits at column 0.
   for (int i=positionOfError; i>0; i=i-1)
    s+='-';
   s+='^';
   return s;
 } // showPositionOfError

  private void errAdr(int i)
 { correct=false;
   // Only the first error position is kept; later errors just keep correct false.
   if (positionOfError==-1)
    positionOfError=i;
 } // errAdr

  private void errCop(int i)
 { correct=false;
   if (positionOfError==-1)
    positionOfError=lzadr+i;
 } // errCop

  private void errI(int i)
 { correct=false;
   if (positionOfError==-1)
    positionOfError=lzadr+lzCOP+i;
 } //errI

  private void errSJ(int i)
 { correct=false;
   if (positionOfError==-1)
    positionOfError=lzadr+lzCOP+lzi+i;
 } //errSJ

  private void errLJ(int i)
 { correct=false;
   if (positionOfError==-1)
    positionOfError=lzadr+lzCOP+lzi+lzalpha+i;
 } //errLJ

  /**
   * Same offset as errSJ, because alpha and the short form's rj both start at column 17.
   */
  private void errAlpha(int i)
 { correct=false;
   if (positionOfError==-1)
    positionOfError=lzadr+lzCOP+lzi+i;
 } //errAlpha

  private void errVal(int i)
 { correct=false;
   // zval starts at column 12, right after the opcode field.
   if (positionOfError==-1)
    positionOfError=lzadr+lzCOP+i;
 } // errVal


 public String toString()
 { String s=new String(line); // line is the memory statement

   if (!correct) s+=msg+showPositionOfError();
   else if (octet!=null)
     s+="|"+conversions.normDisplayedValue(String.valueOf(adr),5,'0')
        +" "+conversions.convOctetsToHex(octet);

   return s;
 } // toString

  private static int skipBlanks(char[] zz,int kz)
 { while (kz<zz.length && zz[kz]==' ')
    kz=kz+1;
   return kz; // index of the first non blank char at index >= kz in zz, or zz.length
 } // skipBlanks

  private static int parseAdr(char[] zz, int kz)
	// sets res to the decimal number in zz from index kz
	// until the first non numeric char
 {
   res=0;
   while (kz<zz.length && zz[kz]>='0' && zz[kz]<='9')
   { res=10*res+Character.digit(zz[kz],10);
     kz=kz+1;
   }
  return kz; // index of the first non numeric char at index >= kz in zz, or zz.length
 } // parseAdr

  /**
   * Reading is greedy: "12" gives 12 and "16" gives 1, with the index left on the '6'. When no
   * digit is found, res is 16 and the index does not move.
   */
  private static int parseRegNum(char[] zz, int kz)
	// sets res to register number in char array zz from index kz
	// ('0' to '9', or '1' '0' to '1' '5'), or to 16 if none is found
	// returns the index of the char following the last one that was analysed,
        // or zz.length
 {
   if (kz<zz.length) 
     switch (zz[kz])
	{ case'0':  { res=0; return kz+1; }
          case'1':  { int ks=kz+1; // '0' | '1'
	              if (ks<zz.length) // '0' | '1' '0' | '1' '1' | '1' '2' |
			                // '1' '3' | '1' '4' | '1' '5' |
		       switch (zz[ks])
			{ case'0':  { res=10; return ks+1; }
			  case'1':  { res=11; return ks+1; }
      		          case'2':  { res=12; return ks+1; }
 		          case'3':  { res=13; return ks+1; }
      			  case'4':  { res=14; return ks+1; }
      			  case'5':  { res=15; return ks+1; }
		          default:  { res=1; return kz+1; }
			} 
		      else { res=1; return kz+1; } 
		    }
          case'2':  { res=2; return kz+1; }
          case'3':  { res=3; return kz+1; }
          case'4':  { res=4; return kz+1; }
          case'5':  { res=5; return kz+1; }
          case'6':  { res=6; return kz+1; }
          case'7':  { res=7; return kz+1; }
          case'8':  { res=8; return kz+1; }
          case'9':  { res=9; return kz+1; }
          default: { res=16; return kz; }
	}
   else { res=16; return kz; }
 } // parseRegNum

  private byte[] valueOfZval()
        // converts zval, a literal value, into an array of octets
        // called by constructor
        // signals errors at incorrect indexes, specifying those
        // indexes in the error message
 {
     // zval[0] is column 12 and must be blank; the type letter is at column 13.
     if (zval[0]!=' ')
     { errVal(0);
       return null;
     }
     
       else switch(zval[1])
		{ case'O':
		  case'B':
		  case'X': { errVal(1); return null; }
		  
           	  case'C':
                  { if (zval[2]!='\'')
                    { errVal(2);
		      return null;
                    }
		    // A doubled quote counts as one character and a single quote closes the string, so
		    // C'it''s' gives 4 characters: i t ' s.
		    int nb=0, i=2;
		    while (i+1<lzval &&
		            (zval[i+1]!='\'' || (i+2<lzval && zval[i+2]=='\'')))
		    { if (zval[i+1]=='\'') i=i+1;
                      i=i+1;
		      nb=nb+1;
		    } // note that any substring '...''...' evaluates to '...'...'
                    // No closing quote was found before the end of zval.
                    if (i+1==lzval)
                    { errVal(i+1);
		      return null;
                    }
                    char[] zz=new char[nb];
                    int j=0, k=3;
                    while (j<zz.length)
		    { zz[j]=zval[k];
		      j=j+1;
		      // Skips the second quote of each doubled pair.
		      if (zval[k]=='\'') k=k+1;
                      k=k+1;
 	            }
                    return conversions.convASCIIToOctets(zz);
		  }
		  
          	  case'I':
		  { if (zval[2]!='(')
		    { errVal(2);
		      return null;
		    }
		    int i=2;
                    while (i+1<lzval && zval[i+1]!=')')
                    i=i+1;
                    if (i+1==lzval)
                    { errVal(i+1);
		      return null;
 		    }
                    // zz holds the characters between the parentheses; if they are empty, parseInt
                    // fails and k points at ')'.
                    char[] zz=new char[i-3+1];
                    int j=0, k=3;
                    while (j<zz.length)
                    { zz[j]=zval[k];
	              j=j+1;
		      k=k+1;
	            }
                    int ii;
                    try { ii=Integer.parseInt(new String(zz)); }
                    catch (NumberFormatException e)
		    { errVal(k);
		      return null;
                    }
                    return conversions.convIntToOctets(ii);
		  }
	     
		  case'F':
 		  { if (zval[2]!='(')
		    { errVal(2);
		      return null;
		    }
		    int i=2;
                    while (i+1<lzval && zval[i+1]!=')')
                      i=i+1;
                   if (i+1==lzval)
                   { errVal(i+1);
		     return null;
                   }
 		  char[] zz=new char[i-3+1];
                  int j=0, k=3;
                  while (j<zz.length)
                  { zz[j]=zval[k];
                    j=j+1;
		    k=k+1;
	          }
		  float ff;
                  try { ff=Float.valueOf(new String(zz)).floatValue(); }
                  catch (Exception e)
		  { errVal(k);
    		    return null;
                  }
                  return conversions.convFloatToOctets(ff); 
		}

	        default: { errVal(1); return null; }
     } // end switch
 } // valueOfZval()
 
 
 public memoryStatement(String ss)
 {
  char[] zz=ss.toCharArray();
  int j, min;
  // The input is cut to 63 columns or padded with blanks, so every fixed column index below is in
  // range.
  if (line.length<zz.length) min=line.length; else min=zz.length;
  for(j=0; j!=min; j++) line[j]=zz[j];
  for(; j!=line.length; j++) line[j]=' ';

  // A comment line leaves octet null and correct true, so toString shows only the line.
  if (line[0]=='/'&&line[1]=='/')
  { // this is a comment line
    return;
  }
   
  for(j=0; j!=lzadr; j++) zadr[j]=line[j];
  // verifier compatibilite de la longueur de ss avec celle d'une instruction complete ?
  // s'occuper ici de l'adresse
  j=skipBlanks(zadr,0);
  // Address errors are recorded, but decoding goes on.
  if (j>=lzadr)
  { errAdr(0); 
    // la suite sera decodee, meme si insuffisante
  }
  else { int kk=parseAdr(zadr,j);
         if (j==kk)
         { errAdr(j); // pas un debut convenable d'adresse, sur ce, resultat indetermine
         }
         else { j=kk;  // intercepter les espaces mediants
                       //et / ou le zadr tout plein
                kk=skipBlanks(zadr,j);
                // At least one blank must follow the digits inside the 8 columns. "   42   " gives
                // 42, but "42 7" and an 8-digit address are errors.
                if (kk==j || kk<lzadr)             
                { errAdr(kk); // pas une fin convenable d'adresse
	        }
	        else { adr=res; }
       } }
  
  // end treatment of address
  
  String s;
  // A blank column 11 means a 3-letter opcode in columns 8-10; otherwise the opcode takes columns
  // 8-11.
  if (line[lzadr+lzCOPb]==' ')
   { for(j=0; j!=lzCOPb; j=j+1) zCOPb[j]=line[lzadr+j];
     s=new String(zCOPb);
   }
  else { for(j=0; j!=lzCOP; j=j+1) zCOP[j]=line[lzadr+j];
         s=new String(zCOP);
       }

  if (s.equals("LIT"))
  { for(j=0; j!=lzval; j=j+1)
       zval[j]=line[lzadr+lzCOP+j];
      // note that LIT should be followed by a space,
      // since any other kind of character is signalled as an error
    octet=valueOfZval();
    return;
  }
  
  cOP=statement.intCOP(s);
  if (cOP==-1)
  { errCop(0);
    return;
      //indique que l'operation n'a pas pu etre trouvee
      //(resultat indetermine dans cop)
  }
  if (!statement.isLong(cOP))
  { for(j=0; j!=lzi; j=j+1)
      zi[j]=line[lzadr+lzCOP+j];
    int kk=skipBlanks(zi,0);
    // A blank ri is an error in the short form, but in the long form it is accepted as 0.
    if (kk==lzi) // si juste espaces, alors ri=(r)0
    { ri=0;
      errI(3);
    }
    else // caractere non espace, devrait etre numero de registre suivi de ',' et ' '
      {
        kk=parseRegNum(zi,kk);
        // The register must end exactly at zi[3] and be followed by ", ", e.g. "  5, " or " 12, ".
        if (kk!=3 || zi[kk]!=',' || zi[kk+1]!=' ' || res>15)
          errI(3);
	ri=res;
      }
    for(j=0; j!=lzj; j=j+1)
         zj[j]=line[lzadr+lzCOP+lzi+j];
    kk=parseRegNum(zj,0);
    // After the register, rj may be followed only by blanks.
    if (kk<4 && res<=15)
    {kk=skipBlanks(zj,kk);
       if (kk!=lzj) errSJ(kk);
       else rj=res;
    }
    else errSJ(kk);
    if (!correct) return;
    
    // Short form: cOP, ri and rj in 16 bits. For cOP 16, ri 1, rj 2 this is 4096+16+2 = 4114.
    octet=conversions.convAdrToOctets((cOP*256+(ri*16+rj)));
  } //(rM) ri, rj
  else // should be alpha(rM)
  { for(j=0; j!=lzi; j=j+1)
      zi[j]=line[lzadr+lzCOP+j];
    int kk=skipBlanks(zi,0);
    if (kk==lzi) // si juste espaces, alors ri=(r)0
      { ri=0; }
    else // caractere non espace, devrait etre numero de registre suivi de ',' et ' '
      {
        kk=parseRegNum(zi,kk);
        if (kk!=3 || zi[kk]!=',' || zi[kk+1]!=' ' || res>15)
          errI(kk);
	ri=res;
      }
    for(j=0; j!=lzalpha; j=j+1)
         zalpha[j]=line[lzadr+lzCOP+lzi+j];
    kk=skipBlanks(zalpha,0);
    if (kk>=lzalpha)
    { alpha=0; }
    else { int ka=parseAdr(zalpha,kk);
           // alpha takes 16 bits, so a value above 65535 is an error.
           if (ka==kk || res>65535)
           {
	        errAlpha(kk);
	   }
           else { kk=skipBlanks(zalpha,ka);
	          if (kk!=lzalpha)
	          { errAlpha(kk);
	          }
	          else alpha=res;
	      }
      }
    for(j=0; j!=lzj; j=j+1)
         zj[j]=line[lzadr+lzCOP+lzi+lzalpha+j];
    
    if (zj[0]==' ')
    { kk=skipBlanks(zj,0);
      if (kk!=lzj)
         errLJ(kk);
         else rj=0;
    }
    else if (zj[0]=='(')
    { kk=parseRegNum(zj,1);
      // kk<4 keeps the zj[kk] read inside the 4-column field, e.g. "(15)" ends at 3.
      if (kk<4 && zj[kk]==')' && res<=15)
      {kk=skipBlanks(zj,kk+1);
       if (kk!=lzj) errLJ(kk);
       else rj=res;
      }
      else errLJ(kk);
    } // '('
    else // no space (implied integer 0), no '(' (should be register number)
    { errLJ(0); }
  
    if (!correct) return;
    
    // Long form: cOP, ri, rj and alpha packed into 32 bits as cOP<<24 | ri<<20 | rj<<16 | alpha.
    long ll=(cOP*256+(ri*16+rj))*256L*256L+alpha; // positive integer at that point
    int ii;
  
    // Moves values of 2^31 and above to the negative int with the same 32 bits. For cOP 128, 2^31
    // becomes -2^31.
    if (ll>Integer.MAX_VALUE) ii=(int)(ll-conversions.deuxExp32);
    else ii=(int)ll;

    octet=conversions.convIntToOctets(ii);
  } // LT(rM) ri, rj

} // constructor


 /**
  * Free-format variant with no address column, e.g. "ADD 1, 2". It returns null on any error.
  */
 public static byte[] convStatementToOctets(String s)
{
  char[] zz=s.toCharArray();
  if (zz.length<4) return null;

  // check longueur : 3 ou 4 premiers char, suivis de ri ',' (j)
  String b;
  int kk=0;
  // A 4-letter opcode is assumed only when neither column 2 nor column 3 is blank.
  if (zz[3]!=' ' && zz[2]!=' ') // longueur quatre
  { for(; kk!=lzCOP; kk=kk+1)
      zCOP[kk]=zz[kk];
    b=new String(zCOP);
  }
  else // normalement longueur trois
  { for(; kk!=lzCOPb; kk=kk+1)
      zCOPb[kk]=zz[kk];
    b=new String(zCOPb);
  }
  cOP=statement.intCOP(b);
  if (cOP==-1) return null;
  
  kk=skipBlanks(zz,kk);
  if (kk==zz.length) return null;
  
  // lire ri
  kk=parseRegNum(zz,kk);
  if (kk+1<zz.length && zz[kk]==',' && zz[kk+1]==' ' && res<=15)
     ri=res;
  else return null;
  
  if (!statement.isLong(cOP))
  { kk=skipBlanks(zz,kk+2);
    kk=parseRegNum(zz,kk);
    if (kk<=zz.length && res<=15)
      { if (skipBlanks(zz,kk)!=zz.length)
          return null;
        else { rj=res;
               return conversions.convAdrToOctets((cOP*256+(ri*16+rj)));
             }
      }
    else return null;
  }
  
  // else instruction still to decode: LT(rM) ri, rj
  kk=skipBlanks(zz,kk+2); // this should be numeric
  if (kk>=zz.length) return null;
  int ka=parseAdr(zz,kk);
  if (ka==kk || ka-kk>lzalpha || res>65535) return null;
  alpha=res;
  kk=skipBlanks(zz,ka); // this should be (rM)
  if (kk>=zz.length || zz[kk]!='(') return null;
  kk=parseRegNum(zz,kk+1);
  if (kk<zz.length && zz[kk]==')' && res<=15)
    { rj=res; }
  else return null;
  kk=skipBlanks(zz,kk+1);
  if (kk!=zz.length)
    return null;
  
  // else line is a valid "LT..." statement;
  long ll=(cOP*256+(ri*16+rj))*256L*256L+alpha; // positive integer at that point
  
  int ii;
  if (ll>Integer.MAX_VALUE) ii=(int)(ll-conversions.deuxExp32);
  else ii=(int)ll;

  return conversions.convIntToOctets(ii);

} // convStatementToOctets


  public static void main(String[] argv)
 {
  // Starting with "//" prints a blank comment line first. An empty input line ends the loop.
  String ss="//";
  while(!ss.equals(""))
  { ecran.afficher(String.valueOf(new memoryStatement(ss)));
    ss=clavier.lireUnString();
  }
 } // main
 
}
