/*
 * Each device sums a 1 from every neighbour, itself included, giving its neighbour count.
 */
package sims

import it.unibo.scafi.incarnations.BasicSimulationIncarnation._

class CountNeighbours extends AggregateProgram {

  override def main() = {
    foldhood(0)(_+_){
      nbr{1}
    };
  };
}
