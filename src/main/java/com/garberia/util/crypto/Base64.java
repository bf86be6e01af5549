/*
 * Converts between byte arrays and Base64 text using the standard alphabet of A–Z, a–z, 0–9, '+'
 * and '/', with '=' padding. A static initializer fills encodeTable (6-bit value to character) and
 * decodeTable (ASCII code to 6-bit value, or -1 for anything outside the alphabet) before any
 * call. encode packs each 3 bytes into 4 characters and pads a 1- or 2-byte tail. decode first
 * strips spaces, tabs, CR and LF, then reverses the packing. It returns null for null input, a
 * length not divisible by 4, a bad character, misplaced padding or nonzero unused bits.
 */
package com.garberia.util.crypto;

/**
 * Base64 encoding and decoding with the standard alphabet and '=' padding.
 */
public final class Base64 {
   /**
    * Indexed by a 6-bit value 0..63 and filled in the static block.
    */
   private static final char[] encodeTable = new char[64];
   /**
    * Indexed by character code below 128; isValidBase64Char rejects codes of 128 and above before
    * any lookup.
    */
   private static final byte[] decodeTable = new byte[128];

   public static String encode(byte[] data) {
      String result;
      // Null input gives null output, and an empty array gives an empty string.
      if(data == null) {
         result = null;
      } else {
         int bitCount = data.length * 8;
         if(bitCount == 0) {
            result = "";
         } else {
            // Each full 24-bit group becomes 4 characters, and a leftover of 8 or 16 bits adds one
            // more padded group; for example, 5 bytes give 40 bits, one full group and remainder
            // 16, so 8 output characters.
            int groupCount = bitCount / 24;
            int remainder = bitCount % 24;
            int charGroups = groupCount;
            if(remainder != 0) {
               ++charGroups;
            }

            char[] out = new char[charGroups * 4];
            int outIndex = 0;
            int dataIndex = 0;

            for(int group = 0; group < groupCount; ++group) {
               byte first = data[dataIndex++];
               byte second = data[dataIndex++];
               byte third = data[dataIndex++];
               byte secondLow = (byte)(second & 15);
               byte firstLow = (byte)(first & 3);
               // shift right without carrying the sign bit in
               byte firstHigh;
               // A negative byte sign-extends when shifted, so the XOR clears the copied bits. For
               // 0x80 (-128), -128 >> 2 is 0xFFFFFFE0, XOR 192 gives 0xFFFFFF20, and the byte cast
               // leaves 32, the same as an unsigned shift.
               if((first & 128) == 0) {
                  firstHigh = (byte)(first >> 2);
               } else {
                  firstHigh = (byte)(first >> 2 ^ 192);
               }

               byte secondHigh;
               // Same correction for the second byte: 240 clears the four sign-extended bits above
               // its high nibble.
               if((second & 128) == 0) {
                  secondHigh = (byte)(second >> 4);
               } else {
                  secondHigh = (byte)(second >> 4 ^ 240);
               }

               byte thirdHigh;
               if((third & 128) == 0) {
                  thirdHigh = (byte)(third >> 6);
               } else {
                  thirdHigh = (byte)(third >> 6 ^ 252);
               }

               // The four characters hold bits 7–2 of the first byte; its low 2 bits joined with
               // the second byte's high 4; the second byte's low 4 joined with the third's high 2;
               // and the third byte's low 6.
               out[outIndex++] = encodeTable[firstHigh];
               out[outIndex++] = encodeTable[secondHigh | firstLow << 4];
               out[outIndex++] = encodeTable[thirdHigh | secondLow << 2];
               out[outIndex++] = encodeTable[third & 63];
            }

            // A single trailing byte yields two characters plus "=="; the second holds only its
            // low 2 bits shifted up, so byte 'M' (77) gives values 19 and 16, which is "TQ==".
            if(remainder == 8) {
               byte first = data[dataIndex];
               byte firstLow = (byte)(first & 3);
               byte firstHigh;
               if((first & 128) == 0) {
                  firstHigh = (byte)(first >> 2);
               } else {
                  firstHigh = (byte)(first >> 2 ^ 192);
               }

               out[outIndex++] = encodeTable[firstHigh];
               out[outIndex++] = encodeTable[firstLow << 4];
               out[outIndex++] = 61;
               out[outIndex] = 61;
            } else if(remainder == 16) {
               byte first = data[dataIndex];
               byte second = data[dataIndex + 1];
               byte secondLow = (byte)(second & 15);
               byte firstLow = (byte)(first & 3);
               byte firstHigh;
               if((first & 128) == 0) {
                  firstHigh = (byte)(first >> 2);
               } else {
                  firstHigh = (byte)(first >> 2 ^ 192);
               }

               byte secondHigh;
               if((second & 128) == 0) {
                  secondHigh = (byte)(second >> 4);
               } else {
                  secondHigh = (byte)(second >> 4 ^ 240);
               }

               out[outIndex++] = encodeTable[firstHigh];
               out[outIndex++] = encodeTable[secondHigh | firstLow << 4];
               out[outIndex++] = encodeTable[secondLow << 2];
               out[outIndex] = 61;
            }

            result = new String(out);
         }
      }

      return result;
   }

   private static boolean isPadding(char c) {
      boolean padding;
      if(c == 61) {
         padding = true;
      } else {
         padding = false;
      }

      return padding;
   }

   public static byte[] decode(String encoded) {
      byte[] result;
      if(encoded == null) {
         result = null;
      } else {
         char[] chars = encoded.toCharArray();
         int length;
         if(chars == null) {
            length = 0;
         } else {
            // strip whitespace in place
            length = 0;
            for(int i = 0; i < chars.length; ++i) {
               char c = chars[i];
               boolean whitespace;
               // Only space, CR, LF and tab are dropped; any other character stays and is judged
               // later by isValidBase64Char.
               if(c != 32 && c != 13 && c != 10 && c != 9) {
                  whitespace = false;
               } else {
                  whitespace = true;
               }

               if(!whitespace) {
                  // Compacts the kept characters to the front of the same array; length ends as
                  // their count, and anything past it is ignored.
                  chars[length++] = chars[i];
               }
            }
         }

         // Checked after stripping, so "TQ==\n" passes while "TQ=" returns null.
         if(length % 4 != 0) {
            result = null;
         } else {
            int quadCount = length / 4;
            // Empty or whitespace-only input decodes to an empty array rather than null.
            if(quadCount == 0) {
               result = new byte[0];
            } else {
               // Sized for full quads; when the last quad is padded, a shorter copy is returned
               // instead.
               byte[] decoded = new byte[quadCount * 3];
               int charIndex = 0;
               int byteIndex = 0;

               int quad;
               // Every quad except the last must be four alphabet characters; '=' maps to -1 in
               // decodeTable, so padding before the final quad returns null.
               for(quad = 0; quad < quadCount - 1; ++quad) {
                  char c1 = chars[charIndex++];
                  if(!isValidBase64Char(c1)) {
                     return null;
                  }

                  char c2 = chars[charIndex++];
                  if(!isValidBase64Char(c2)) {
                     return null;
                  }

                  char c3 = chars[charIndex++];
                  if(!isValidBase64Char(c3)) {
                     return null;
                  }

                  char c4 = chars[charIndex++];
                  if(!isValidBase64Char(c4)) {
                     return null;
                  }

                  byte v1 = decodeTable[c1];
                  byte v2 = decodeTable[c2];
                  byte v3 = decodeTable[c3];
                  byte v4 = decodeTable[c4];
                  // Reverses the encode packing; because >> binds tighter than &, v3 >> 2 & 15
                  // keeps v3's upper 4 bits for the middle byte.
                  decoded[byteIndex++] = (byte)(v1 << 2 | v2 >> 4);
                  decoded[byteIndex++] = (byte)((v2 & 15) << 4 | v3 >> 2 & 15);
                  decoded[byteIndex++] = (byte)(v3 << 6 | v4);
               }

               // last quad may carry padding
               char c1 = chars[charIndex++];
               if(!isValidBase64Char(c1)) {
                  return null;
               }

               char c2 = chars[charIndex++];
               if(!isValidBase64Char(c2)) {
                  return null;
               }

               byte v1 = decodeTable[c1];
               byte v2 = decodeTable[c2];
               // Read without advancing. After the loop, quad equals quadCount - 1, so byteIndex
               // is quad * 3 and the trimmed copies below fit exactly.
               char c3 = chars[charIndex];
               char c4 = chars[charIndex + 1];
               if(isValidBase64Char(c3) && isValidBase64Char(c4)) {
                  byte v3 = decodeTable[c3];
                  byte v4 = decodeTable[c4];
                  decoded[byteIndex] = (byte)(v1 << 2 | v2 >> 4);
                  decoded[byteIndex + 1] = (byte)((v2 & 15) << 4 | v3 >> 2 & 15);
                  decoded[byteIndex + 2] = (byte)(v4 | v3 << 6);
                  return decoded;
               }

               if(isPadding(c3) && isPadding(c4)) {
                  // With "==" only the top 2 bits of v2 are used, and nonzero low 4 bits return
                  // null. For "TQ==", v1 is 19 and v2 is 16, the low bits are 0, and the byte is
                  // 19 << 2 | 1 = 77.
                  if((v2 & 15) != 0) {
                     return null;
                  }

                  byte[] trimmed = new byte[quad * 3 + 1];
                  System.arraycopy(decoded, 0, trimmed, 0, quad * 3);
                  trimmed[byteIndex] = (byte)(v1 << 2 | v2 >> 4);
                  return trimmed;
               }

               if(isValidBase64Char(c3) && isPadding(c4)) {
                  byte v3 = decodeTable[c3];
                  // With one '=' the low 2 bits of v3 are unused and must be zero, otherwise the
                  // result is null.
                  if((v3 & 3) != 0) {
                     return null;
                  }

                  byte[] trimmed = new byte[quad * 3 + 2];
                  System.arraycopy(decoded, 0, trimmed, 0, quad * 3);
                  trimmed[byteIndex] = (byte)(v1 << 2 | v2 >> 4);
                  trimmed[byteIndex + 1] = (byte)((v2 & 15) << 4 | v3 >> 2 & 15);
                  return trimmed;
               }

               // Any other ending, such as "=A" or a character outside the alphabet, is rejected.
               return null;
            }
         }
      }

      return result;
   }

   private static boolean isValidBase64Char(char c) {
      boolean valid;
      // The c < 128 test comes first so non-ASCII characters never index past the table.
      if(c < 128 && decodeTable[c] != -1) {
         valid = true;
      } else {
         valid = false;
      }

      return valid;
   }

   static {
      // Marks every ASCII code invalid before the alphabet entries overwrite theirs; this is why
      // '=' and whitespace read as -1.
      for(int i = 0; i < 128; ++i) {
         decodeTable[i] = -1;
      }

      // Maps 'A'..'Z' to 0..25, 'a'..'z' to 26..51 and '0'..'9' to 52..61, with '+' and '/' set to
      // 62 and 63 below.
      for(int i = 90; i >= 65; --i) {
         decodeTable[i] = (byte)(i - 65);
      }

      for(int i = 122; i >= 97; --i) {
         decodeTable[i] = (byte)(i + 26 - 97);
      }

      for(int i = 57; i >= 48; --i) {
         decodeTable[i] = (byte)(i + 52 - 48);
      }

      decodeTable[43] = 62;
      decodeTable[47] = 63;

      // encodeTable is the exact inverse of decodeTable, so encode output always decodes back
      // through decodeTable.
      for(int i = 0; i <= 25; ++i) {
         encodeTable[i] = (char)(i + 65);
      }

      int letter = 0;

      for(int i = 26; i <= 51; ++i) {
         encodeTable[i] = (char)(letter + 97);
         ++letter;
      }

      int digit = 0;

      for(int i = 52; i <= 61; ++i) {
         encodeTable[i] = (char)(digit + 48);
         ++digit;
      }

      encodeTable[62] = 43;
      encodeTable[63] = 47;
   }
}
