/*
 * Holds only a private constructor, so no code outside the class can create an instance.
 */
package com.example.speechrcdrcg.Audio;

public class MsRecorder {
  private MsRecorder(){
  }
}
