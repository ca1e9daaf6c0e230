/*
 * Converts between byte arrays and either short arrays of one to three dimensions or
 * one-dimensional int arrays, treating each byte as an unsigned value from 0 to 255. It also
 * compares short arrays of those shapes element by element. Conversions to byte keep only the low
 * 8 bits, so only values from 0 to 255 survive a round trip. Every method reads .length first and
 * throws NullPointerException on a null argument.
 */
package app.util.arrays;

public abstract class ArrayConversions
{
    public static byte[] shortsToBytes(short[] shortArray)
    {
        byte[] byteArray = new byte[shortArray.length];
        for (int x = 0; x < shortArray.length; x++)
        {
            // The narrowing cast keeps the low 8 bits: 200 becomes -56 and 300 becomes 44, which
            // bytesToShorts later reads back as 200 and 44.
            byteArray[x] = (byte) shortArray[x];
        }
        return byteArray;
    }

    public static short[] bytesToShorts(byte[] byteArray)
    {
        short[] shortArray = new short[byteArray.length];
        for (int x = 0; x < byteArray.length; x++)
        {
            // Masking with 0xFF undoes sign extension, so byte -56 becomes 200 rather than -56.
            shortArray[x] = (short) (byteArray[x] & 0xFF);
        }
        return shortArray;
    }

    public static byte[][] shortMatrixToBytes(short[][] shortMatrix)
    {
        // Sizes every row by row 0. An empty outer array throws, shorter rows throw
        // ArrayIndexOutOfBoundsException, and extra elements in longer rows are dropped.
        byte[][] byteMatrix = new byte[shortMatrix.length][shortMatrix[0].length];

        for (int x = 0; x < shortMatrix.length; x++)
        {
            for (int y = 0; y < shortMatrix[0].length; y++)
            {
                byteMatrix[x][y] = (byte) shortMatrix[x][y];
            }
        }
        return byteMatrix;
    }

    public static short[][] byteMatrixToShorts(byte[][] byteMatrix)
    {
        short[][] shortMatrix = new short[byteMatrix.length][byteMatrix[0].length];

        for (int x = 0; x < byteMatrix.length; x++)
        {
            for (int y = 0; y < byteMatrix[0].length; y++)
            {
                shortMatrix[x][y] = (short) (byteMatrix[x][y] & 0xFF);
            }
        }
        return shortMatrix;
    }

    public static byte[][][] shortCubeToBytes(short[][][] shortCube)
    {
        // The same rule applies in three dimensions: all sizes come from shortCube[0] and
        // shortCube[0][0].
        byte[][][] byteCube = new byte[shortCube.length][shortCube[0].length][shortCube[0][0].length];

        for (int x = 0; x < shortCube.length; x++)
        {
            for (int y = 0; y < shortCube[0].length; y++)
            {
                for (int z = 0; z < shortCube[0][0].length; z++)
                {
                    byteCube[x][y][z] = (byte) shortCube[x][y][z];
                }
            }
        }
        return byteCube;
    }

    public static short[][][] byteCubeToShorts(byte[][][] byteCube)
    {
        short[][][] shortCube = new short[byteCube.length][byteCube[0].length][byteCube[0][0].length];

        for (int x = 0; x < byteCube.length; x++)
        {
            for (int y = 0; y < byteCube[0].length; y++)
            {
                for (int z = 0; z < byteCube[0][0].length; z++)
                {
                    shortCube[x][y][z] = (short) (byteCube[x][y][z] & 0xFF);
                }
            }
        }
        return shortCube;
    }

    public static int[] bytesToInts(byte[] byteArray)
    {
        int[] intArray = new int[byteArray.length];
        for (int x = 0; x < byteArray.length; x++)
        {
            intArray[x] = byteArray[x] & 0xFF;
        }
        return intArray;
    }

    public static byte[] intsToBytes(int[] intArray)
    {
        byte[] byteArray = new byte[intArray.length];
        for (int x = 0; x < intArray.length; x++)
        {
            // Keeps the low 8 bits, so 256 gives 0 and 255 gives -1.
            byteArray[x] = (byte) intArray[x];
        }
        return byteArray;
    }

    public static boolean shortArraysEqual(short[] array, short[] otherArray)
    {
        if (array.length != otherArray.length)
        {
            return false;
        }
        // Accumulates with &= instead of returning early, so every element is compared no matter
        // where the first difference lies. Arrays of different length return false at once.
        boolean result = true;
        for (int i = array.length - 1; i >= 0; i--)
        {
            result &= array[i] == otherArray[i];
        }
        return result;
    }

    public static boolean shortMatricesEqual(short[][] matrix, short[][] otherMatrix)
    {
        if (matrix.length != otherMatrix.length)
        {
            return false;
        }
        boolean result = true;
        for (int i = matrix.length - 1; i >= 0; i--)
        {
            // Rows may have different lengths; each pair is checked by shortArraysEqual, whose
            // length test handles mismatched rows.
            result &= shortArraysEqual(matrix[i], otherMatrix[i]);
        }
        return result;
    }

    public static boolean shortCubesEqual(short[][][] cube, short[][][] otherCube)
    {
        if (cube.length != otherCube.length)
        {
            return false;
        }
        boolean result = true;
        for (int i = cube.length - 1; i >= 0; i--)
        {
            result &= shortMatricesEqual(cube[i], otherCube[i]);
        }
        return result;
    }
}
