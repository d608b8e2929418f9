/*
 * Each round steers a device with a 2D movement vector that main returns, while rep keeps that
 * vector plus a flag between rounds. Sensor readings choose among flocking, point-seeking and idle
 * moves.
 */
package sims

import it.unibo.scafi.incarnations.BasicSimulationIncarnation._
import lib.{FlockingLib, Movement2DSupport}

class SupplyRescueDemo extends AggregateProgram
    with SensorDefinitions
    with FlockingLib
    with Movement2DSupport
    with BlockG {

  override def main(): (Double, Double) = {
    // State starts as vector (0,0) with the flag true; only the vector leaves main.
    rep[((Double, Double), Boolean)](
      ((0.0, 0.0), true)){ tuple => behavior(tuple) }._1
  }

  // Computes the next movement vector and the updated state flag of the device
  private def behavior(tuple: ((Double, Double), Boolean)): ((Double, Double), Boolean) = {
    val vec = tuple._1
    val bstate = tuple._2
    val grad = distanceTo(sense3)

    mux(sense1) {
      mux(bstate){
        // The flag is cleared within distance 9 of a sense4 device, and no shown path sets it back
        // to true.
        mux(distanceTo(sense4) < 9){
          (goToPoint(0.5, 0.5), false)
        }{
          // Beyond 100 from any sense3 device, the vector is zero.
          mux(grad > 100) {
            ((0.0, 0.0), bstate)
          } {
            mux(grad > 9) {
              (goToPointWithSeparation(broadcast(sense3, (currentPosition().x, currentPosition().y)), 0.02), bstate)
            } {
              (flock(vec, Seq(sense1), Seq(sense2), 0.02, 1, 20, 20, 0), bstate) //fa flocking escludendo tutti i true
            }
          }
        }
      }{
        (goToPoint(0.5, 0.5), bstate)
      }
    } {
       mux(sense3) {
         // Unlike mux, branch runs only the chosen side, so the timer state advances only while
         // farther than 5.
         branch(distanceTo(sense4) > 5) {
           mux(timer(600)){
             (goToPointWithSeparation((0.5, 0.5), 0.02), bstate)
           }{
             (movement(vec), bstate)
           }
         } {
           (flock(vec, Seq(sense3), Seq(sense2), 0.01, 10, 40, 120, 0), bstate) //fa flocking escludendo tutti i true
         }
       } {
         mux(sense4){
           (goToPoint(0.5, 0.5), bstate)
         }{
           (flock(vec, Seq(sense1), Seq(sense2), 0.01, 0, 0, 3, 0), bstate)
         }
       }
    }
  }
}
