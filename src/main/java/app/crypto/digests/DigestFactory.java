/*
 * Builds new hash-function objects, with one static method per algorithm that returns a fresh
 * HashFunction instance on every call, so callers never share state through it. When the class
 * loads, its static initializer calls each of these methods once and stores the returned object's
 * algorithm name as a key in a private map. Loading the class therefore also constructs one
 * instance of every listed hash.
 */
package app.crypto.digests;

import java.util.HashMap;
import java.util.Map;

import hashing.HashFunction;

import hashes.Md5Hash;
import hashes.Sha1Hash;
import hashes.Sha224Hash;
import hashes.Sha256Hash;
import hashes.Sha384Hash;
import hashes.Sha3Hash;
import hashes.Sha512Hash;
import hashes.ShakeHash;

public abstract class DigestFactory {
    /**
     * Raw map keyed by getAlgorithmName(). It must be declared above the static block, because
     * static initializers run in textual order and the block would otherwise see null. A repeated
     * algorithm name would overwrite the earlier entry.
     */
    private static final Map factories = new HashMap<>();

    // Registers one entry per digest, keyed by its algorithm name.
    static {
        factories.put(newMd5Digest().getAlgorithmName(), new Object() {});
        factories.put(newSha1Digest().getAlgorithmName(), new Object() {});
        factories.put(newSha224Digest().getAlgorithmName(), new Object() {});
        factories.put(newSha256Digest().getAlgorithmName(), new Object() {});
        factories.put(newSha384Digest().getAlgorithmName(), new Object() {});
        factories.put(newSha512Digest().getAlgorithmName(), new Object() {});
        factories.put(newDigest224().getAlgorithmName(), new Object() {});
        factories.put(newDigest256().getAlgorithmName(), new Object() {});
        factories.put(newDigest384().getAlgorithmName(), new Object() {});
        factories.put(newDigest512().getAlgorithmName(), new Object() {});
        factories.put(newDigest128Variant().getAlgorithmName(), new Object() {});
        factories.put(newDigest256Variant().getAlgorithmName(), new Object() {});
    }

    public static HashFunction newMd5Digest() {
        return new Md5Hash();
    }

    public static HashFunction newSha1Digest() {
        return new Sha1Hash();
    }

    public static HashFunction newSha224Digest() {
        return new Sha224Hash();
    }

    public static HashFunction newSha256Digest() {
        return new Sha256Hash();
    }

    public static HashFunction newSha384Digest() {
        return new Sha384Hash();
    }

    /**
     * Sha3Hash and ShakeHash take a size as a constructor argument, and the methods built on them
     * differ only in the value they pass.
     */
    public static HashFunction newDigest224() {
        return new Sha3Hash(224);
    }

    public static HashFunction newDigest256() {
        return new Sha3Hash(256);
    }

    public static HashFunction newDigest384() {
        return new Sha3Hash(384);
    }

    public static HashFunction newDigest512() {
        return new Sha3Hash(512);
    }

    public static HashFunction newSha512Digest() {
        return new Sha512Hash();
    }

    public static HashFunction newDigest128Variant() {
        return new ShakeHash(128);
    }

    public static HashFunction newDigest256Variant() {
        return new ShakeHash(256);
    }
}
