// Stand-in for the BlurView library (eightbitlab.com.blurview): the blur renderer a BlurView is set up with.
package eightbitlab.com.blurview;

public interface BlurAlgorithm {
}
