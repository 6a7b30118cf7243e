/*
 * Sends each uncaught thread exception to the application's writeErrorLog, without rethrowing it
 * or passing it to another handler.
 */
package com.dorrivan.integrate.util;

class DYBApplicationErrorHandler
  implements Thread.UncaughtExceptionHandler
{
  final DYBApplication application;
  
  DYBApplicationErrorHandler(DYBApplication application)
  {
    this.application = application;
  }
  
  @Override
  public void uncaughtException(Thread thread, Throwable ex)
  {
    this.application.writeErrorLog(ex);
  }
}
